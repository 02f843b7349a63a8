/*
 * Adapts a list of slider items to recycled rows. Each row is inflated from the layout id given to
 * the constructor, and its image is forced to a fixed pixel size. On bind, the item wrapper
 * supplies the image URL and title for the item at that position, and Glide loads the image. A row
 * click first notifies the optional callback, then posts a product or campaign event on the
 * default EventBus, chosen by the item's runtime type.
 */
package de.draveria.android.presentation.adapters;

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

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;
import de.draveria.android.R;
import de.draveria.android.data.entities.Campaign;
import de.draveria.android.data.entities.Product;
import de.draveria.android.presentation.views.SliderFragment;
import de.draveria.android.transport.ProductSliderClickEvent;
import de.draveria.android.transport.SliderCampaignClickedEvent;

import java.util.List;

public class SliderWrapperAdapter extends RecyclerView.Adapter<SliderWrapperAdapter.SliderHolder> {

    private SliderItemWrapper mSliderItemWrapper;
    /**
     * Raw list: items are read as Object, passed to the wrapper as they are, and told apart only
     * by instanceof in the click handler.
     */
    private List sliderItems;
    private int itemLayout;
    private int itemWidth;
    private int itemHeight;
    private SliderFragment.SliderCallbacks mSliderCallbacks;

    public SliderWrapperAdapter(SliderItemWrapper itemWrapper, List slider_items,
                                             int itemWidth, int itemHeight, int item_layout,
                                 SliderFragment.SliderCallbacks callback ) {
        this.sliderItems = slider_items;
        this.itemLayout = item_layout;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.mSliderItemWrapper = itemWrapper;
        this.mSliderCallbacks = callback;

    }

    @NonNull
    @Override
    public SliderHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(itemLayout, parent, false);
        ImageView imageView = view.findViewById(R.id.img_slider);
        // Every row gets the same width and height from the constructor, so all slider images are
        // the same size whatever picture is loaded.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        return new SliderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SliderHolder holder, final int position) {
        String imgUrl = mSliderItemWrapper.getImageUrl(sliderItems.get(position));
        holder.titleView.setText(mSliderItemWrapper.getTitle(sliderItems.get(position)));
        Glide.with(holder.itemView.getContext())
                .load(imgUrl)
                .into(holder.animatedImageView);
        // A new listener replaces the old one on each bind, so the position it captures is the one
        // from the latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSliderCallbacks != null) {
                    mSliderCallbacks.onSelectItem(view, position);
                }
                // Items that are neither a Product nor a Campaign post no event, though the
                // callback above still runs for them.
                Object product = sliderItems.get(position);
                if (product instanceof Product) {
                    EventBus.getDefault().post(new ProductSliderClickEvent((Product) product));
                }else if(product instanceof Campaign){
                    Campaign campaign=(Campaign)  sliderItems.get(position);
                    // Campaign clicks also carry the position; product clicks do not.
                    EventBus.getDefault().post(new SliderCampaignClickedEvent(campaign,position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sliderItems.size();
    }

    public static class SliderHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.img_slider)
        ImageView animatedImageView;
        @Nullable
        @BindView(R.id.txt_slider)
        TextView titleView;

        public SliderHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
