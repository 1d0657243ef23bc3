/*
 * Shows one card per reminder in a RecyclerView, each reading label and value from two parallel
 * lists matched by index. The constructor keeps the caller's lists by reference, so later changes
 * to them appear only after the caller notifies the adapter.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TodayReminderAdapter extends RecyclerView.Adapter<TodayReminderAdapter.ReminderViewHolder>{
		/**
		 * Raw lists; these initial empties are replaced in the constructor. labels must be at
		 * least as long as values, because the item count comes from values alone.
		 */
		ArrayList values = new ArrayList();
		ArrayList labels = new ArrayList();
		Context context;
	    public TodayReminderAdapter(final androidx.fragment.app.FragmentActivity activity, ArrayList values, ArrayList labels)
	    {
	        this.values = values;
	        this.labels = labels;
	        this.context = activity;
	    }
		
		
		@Override
	    public int getItemCount(){
			return values.size();
	    }
		
		@Override
		public void onBindViewHolder(ReminderViewHolder reminderViewHolder, final int position)
		{
			// Two spaces join label and value, so label "Blood" and value "10:00" give "Blood
			// 10:00".
			reminderViewHolder.text.setText(labels.get(position) + "  " + values.get(position));
		}
		@Override
		public int getItemViewType(final int position) {
		return position;

		}
@Override
public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

	View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.todaysremaindertextview, parent, false);


	ReminderViewHolder vh = new ReminderViewHolder(v);
	return vh;
}

public class ReminderViewHolder extends RecyclerView.ViewHolder
{

	public TextView text;
	public CardView card;

    public ReminderViewHolder(View v)
	{
		super(v);

		//Set custom font on the text view below android api 21
		text = (TextView) v.findViewById(R.id.txt);
		card = (CardView) v.findViewById(R.id.card_view);
		if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			Typeface tf = Typeface.createFromAsset(v.getContext().getAssets(), "font/MyriadPro-Regular.otf");
			text.setTypeface(tf);
		}

	}

}
}
