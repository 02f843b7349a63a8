/*
 * Shows a list of campaigns as slider items, each with the campaign name and an image that Glide
 * loads from its navigation_url. onCreateViewHolder inflates the item layout and forces the image
 * to a fixed size, onBindViewHolder fills text and image by position, and each holder posts a
 * SliderCampaignClickedEvent on the default EventBus when tapped. The adapter and every holder
 * share the one list given to the constructor, so a click reports whatever the list holds at that
 * position at tap time.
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
import de.draveria.android.transport.SliderCampaignClickedEvent;

import java.util.List;

public class CampaignSliderAdapter
    extends RecyclerView.Adapter<CampaignSliderAdapter.CampaignSliderHolder> {
  /**
   * The same list instance is handed to each holder, so click positions index straight into it.
   */
  @NonNull private final List<Campaign> mCampaigns;

  public CampaignSliderAdapter(@NonNull List<Campaign> campaignList) {
    mCampaigns = campaignList;
  }

  @Override
  @NonNull
  public CampaignSliderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false);

    // Sets a fixed pixel width and height from two dimension resources, replacing the size
    // declared in the layout.
    ImageView sliderImageView = (ImageView) view.findViewById(R.id.img_slider);

    int imageViewWidth =
        parent.getContext().getResources().getDimensionPixelSize(R.dimen.navigation_image_width);
    int imageViewHeight =
        parent.getContext().getResources().getDimensionPixelSize(R.dimen.navigation_image_height);
    sliderImageView.setLayoutParams(new LinearLayout.LayoutParams(imageViewWidth, imageViewHeight));

    return new CampaignSliderHolder(view, mCampaigns);
  }

  @Override
  public void onBindViewHolder(@NonNull CampaignSliderHolder holder, int position) {
    // Glide loads the image asynchronously into the recycled view, replacing any pending request
    // from that view's previous binding.
    String url = mCampaigns.get(position).navigation_url;

    holder.titleView.setText(mCampaigns.get(position).name);
    Glide.with(holder.animatedImageView.getContext())
        .load(url)
        .into(holder.animatedImageView);
  }

  @Override
  public int getItemCount() {
    return mCampaigns.size();
  }

  public static class CampaignSliderHolder extends RecyclerView.ViewHolder {
    @Nullable @BindView(R.id.img_slider) ImageView animatedImageView;
    @Nullable @BindView(R.id.txt_slider) TextView titleView;

    public CampaignSliderHolder(@NonNull final View itemView,
        @NonNull final List<Campaign> campaignList) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // While the item is being removed or the layout is pending, the position is NO_POSITION
          // (-1), so the click is ignored instead of indexing the list with it.
          int position = getAdapterPosition();
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          // The event carries both the campaign and its position in the list.
          EventBus.getDefault()
              .post(new SliderCampaignClickedEvent(campaignList.get(position), position));
        }
      });
    }
  }
}
