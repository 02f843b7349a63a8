/*
 * Shows campaigns in a RecyclerView slider, with each title and image URL taken through a
 * SliderItemWrapper. Item size is computed once in the constructor from screen width, column count
 * and spacing, and applied to each image when its row is created. Binding loads the image with
 * Glide and sets a click listener that posts a SliderCampaignClickedEvent on the EventBus.
 * setItems replaces the whole list and redraws every row.
 */
package de.draveria.android.presentation.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.Utils;
import de.draveria.android.data.entities.Campaign;
import de.draveria.android.transport.SliderCampaignClickedEvent;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private List<Campaign> sliderItems = new ArrayList<>();

    private int itemWidth;
    private int itemHeight;
    private SliderItemWrapper<Campaign> mSliderItemWrapper;

    public SliderAdapter(SliderItemWrapper<Campaign> sliderItemWrapper, @NonNull Context context) {
        int numColumns = context.getResources().getInteger(R.integer.num_columns_main);
        int itemSizeDelta = context.getResources().getDimensionPixelSize(R.dimen.item_spacing);

        // Multiplying by 10 keeps the extra 0.2 column of the divisor in integer math. With screen
        // width 1080, 2 columns and spacing 8: (1080 - 80) * 10 / 42 = 238, and the height line
        // then gives 238 * 10 / 12 = 198.
        itemWidth = ((Utils.getScreenWidth(context) - (numColumns * (1 + 4) * itemSizeDelta)) * 10) / ((numColumns * 2 * 10) + 2);
        itemHeight = (itemWidth * 10) / 12;
        mSliderItemWrapper = sliderItemWrapper;
    }

    @NonNull
    @Override
    public SliderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_slider, parent, false);
        ImageView image = itemView.findViewById(R.id.img_slider);
        // LinearLayout params assume that the image sits directly in a LinearLayout inside
        // item_slider.
        image.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        return new SliderHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final SliderHolder holder, int position) {

        String imageUrl = mSliderItemWrapper.getImageUrl(sliderItems.get(position));
        holder.titleView.setText(mSliderItemWrapper.getTitle(sliderItems.get(position)));
        Glide.with(holder.itemView.getContext())
            .load(imageUrl)
            .transition(GenericTransitionOptions.with(R.anim.quick_fade_in))
            .into(holder.animatedImageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after items move. NO_POSITION means the holder is no longer bound, and
                // the click is ignored.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                EventBus.getDefault().post(new SliderCampaignClickedEvent(
                    sliderItems.get(clickedPosition),
                    clickedPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return sliderItems.size();
    }

    public void setItems(List<Campaign> sliderItems) {
        // Keeps the caller's list itself rather than a copy. It must not be null, because
        // getItemCount calls size on it.
        this.sliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public static class SliderHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.img_slider)
        ImageView animatedImageView;

        @Nullable
        @BindView(R.id.txt_slider)
        TextView titleView;

        SliderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
