/*
 * Renders each slot as a row with its time range, an optional discount badge, full and booked
 * labels and a radio-style image. getView reuses recycled rows through a ViewHolder stored in the
 * view tag, then resets the row's parts from the current slot so values from a previous row do not
 * linger. The selected slot can change after construction through setSelectedSlot, which triggers
 * a redraw, while the booked slot stays fixed.
 */
package com.lanlevio.auchandirect.main.slot.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.edrive.manager.store.models.Slot;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class SlotListAdapter extends ArrayAdapter<Slot> {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private Slot mSelectedSlot;
    private final Slot mBookedSlot;

    public SlotListAdapter(Context context, List<Slot> slots, Slot selectedSlot, Slot bookedSlot) {
        // The caller's list is handed to ArrayAdapter as is, so getItem positions match the
        // positions the fragment uses in its click handler.
        super(context, R.layout.cell_slot, slots);
        mContext = context;
        mSelectedSlot = selectedSlot;
        mBookedSlot = bookedSlot;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setSelectedSlot(Slot slot) {
        mSelectedSlot = slot;
        // notifyDataSetChanged makes the list call getView again for visible rows, which rereads
        // mSelectedSlot for the highlight and the spoken description.
        notifyDataSetChanged();
    }

    @Override
    @TargetApi(11)
    public View getView(int position, View convertView, ViewGroup parent) {
        //// Init cell
        if (convertView == null) {
            // Only a brand-new row is inflated and searched with findViewById; the holder kept in
            // its tag lets recycled rows skip those lookups.
            convertView = mInflater.inflate(R.layout.cell_slot, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.hourTextView = (TextView) convertView.findViewById(R.id.slot_cell_tv_hour);
            viewHolder.promoTextView = (TextView) convertView.findViewById(R.id.slot_cell_tv_promo);
            viewHolder.isFullTextView = (TextView) convertView.findViewById(R.id.slot_cell_tv_full);
            viewHolder.isBookedTextView = (TextView) convertView.findViewById(R.id.slot_cell_tv_booked);
            viewHolder.fakeRadioBtn = (ImageView) convertView.findViewById(R.id.slot_cell_rdio);
            convertView.setTag(viewHolder);
        }
        // holder pattern
        ViewHolder holder = (ViewHolder) convertView.getTag();

        //// Init cell values
        final Slot mSlotCell = getItem(position);
        //// Cell hour
        SimpleDateFormat hourSimpleDate =  new SimpleDateFormat(mContext.getString(R.string.date_format_slot_cell), Locale.getDefault());
        // Start and end times go through the same localized date pattern into a display format,
        // while the next line uses a separate format meant for screen readers.
        holder.hourTextView.setText(String.format(mContext.getString(R.string.format_slot_cell_hour), hourSimpleDate.format(mSlotCell.getStartDateFormatted()), hourSimpleDate.format(mSlotCell.getEndDateFormatted())));
        holder.hourTextView.setContentDescription(String.format(mContext.getString(R.string.format_slot_cell_hour_content_description), hourSimpleDate.format(mSlotCell.getStartDateFormatted()), hourSimpleDate.format(mSlotCell.getEndDateFormatted())));
        //// Cell promo
        if (mSlotCell.getDiscountType() > -1 && !mSlotCell.isFull() && mSlotCell.getDiscount() > 0) {
            holder.promoTextView.setVisibility(View.VISIBLE);
            // Type 0 shows the discount as a percentage through a format string; type 1 treats it
            // as hundredths of a euro.
            if (mSlotCell.getDiscountType() == 0) { // percent case
                holder.promoTextView.setText(String.format(mContext.getString(R.string.format_slot_cell_promo), mSlotCell.getDiscount()));
            } else if (mSlotCell.getDiscountType() == 1) { // currency case
                NumberFormat formater = NumberFormat.getCurrencyInstance(Locale.getDefault());
                formater.setCurrency(Currency.getInstance("EUR"));
                // For example a discount of 250 becomes 2.5 and is shown as that euro amount in
                // the device locale with a leading minus sign.
                holder.promoTextView.setText(String.format("-%s", formater.format(mSlotCell.getDiscount() / 100f)));
            }
        } else {
            holder.promoTextView.setVisibility(View.GONE);
        }
        //// Cell accessibility(talkback)
        if (mSlotCell.equals(mSelectedSlot)) {
            // Only the selected row gets the extra spoken suffix; other rows keep the plain
            // description set above, which also clears the suffix from a recycled row that was
            // selected before.
            holder.hourTextView.setContentDescription(String.format(mContext.getString(R.string.format_slot_cell_hour_content_description), hourSimpleDate.format(mSlotCell.getStartDateFormatted()), hourSimpleDate.format(mSlotCell.getEndDateFormatted())) + mContext.getString(R.string.slot_tv_cell_select_content_description));
        }
        //// Cell full
        if (mSlotCell.isFull()) {
            // Full slots dim the radio image to half opacity; the else branch restores full
            // opacity for rows recycled from a full slot.
            holder.fakeRadioBtn.setAlpha(.5f);
        } else {
            holder.fakeRadioBtn.setAlpha(1f);
        }
        holder.isFullTextView.setVisibility((mSlotCell.isFull() ? View.VISIBLE : View.GONE));

        // Apply the selection state once the current layout pass is done
        final View finalConvertView = convertView;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable compares against mSelectedSlot when it runs rather than when the
                // row was bound, so a selection change in that gap is reflected.
                finalConvertView.setSelected(mSlotCell.equals(mSelectedSlot));
            }
        }, 1);

        // Cell booked
        holder.isBookedTextView.setVisibility((mSlotCell.equals(mBookedSlot) ? View.VISIBLE : View.GONE));

        // Booked takes priority over full: a slot that is both shows only the booked label.
        if (holder.isBookedTextView.getVisibility() == View.VISIBLE && holder.isFullTextView.getVisibility() == View.VISIBLE) {
            holder.isFullTextView.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class ViewHolder {
        public TextView hourTextView;
        public TextView promoTextView;
        public TextView isFullTextView;
        public TextView isBookedTextView;
        public ImageView fakeRadioBtn;
    }

}
