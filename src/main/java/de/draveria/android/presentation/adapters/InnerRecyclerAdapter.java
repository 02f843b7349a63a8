/*
 * RecyclerView adapter for the cells of one Group. ViewHolderCreator supplies both the view type
 * and the holder for each cell. Binding refreshes the holder's content and attaches a
 * GridItemClickListener. It sets the height to the base height times the cell's height span, with
 * overrides for some content types, and fades in each cell the first time it appears past the
 * furthest position animated so far. getItemWidthSpan and getItemHeightSpan expose each cell's
 * spans.
 */
package de.draveria.android.presentation.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import de.draveria.android.R;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.data.entities.GridItem;
import de.draveria.android.domain.DeviceManager;
import de.draveria.android.presentation.utils.Group;
import de.draveria.android.presentation.utils.ViewHolderCreator;

public class InnerRecyclerAdapter extends RecyclerView.Adapter<ContentViewHolder> {
    /**
     * Starts at -1 so that position 0 animates. It only grows, so scrolling back does not replay
     * the fade.
     */
    private int lastPosition = -1;
    private Group group;
    ViewHolderCreator viewHolderCreator;
    private Context context;
    private int height;

    public InnerRecyclerAdapter(Group group, Context context, int height) {
        this.group = group;
        this.context = context;
        viewHolderCreator = new ViewHolderCreator(context);
        this.height = height;
    }

    @Nullable
    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderCreator.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        // Reads the cell by the holder's current adapter position instead of the position
        // parameter.
        GridItem gridItem = group.getCellItem(holder.getAdapterPosition());
        holder.refreshView(group.getCellItem(holder.getAdapterPosition()).getContent(), gridItem.isVertical(), group.isUnicorn());

        holder.itemView.setOnClickListener(new GridItemClickListener(context, gridItem));

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // A base height of 200px and a content height of 2 give a 400px cell, unless a case below
        // overrides it.
        layoutParams.height = height * gridItem.getContentHeight();

        switch (gridItem.getContentType()) {
            case "ci_image":
                ContentInfusion ci = (ContentInfusion) gridItem.getContent();
                // Squarish image cells and 3:1 images size to their content instead of the span
                // height.
                if (gridItem.isSquarishItem() || ci.getImage().isThreeByOneImage()) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                break;
            case "ci_vimeo_video":
                // Square videos fill the parent on tablets and wrap their content on other
                // devices; other videos keep the span height.
                if (((ContentInfusion) gridItem.getContent()).getVideo().isSquare()) {
                    if (DeviceManager.isTablet(context)) {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
                break;
        }

        if (holder.getAdapterPosition() > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.fade_in);
            holder.itemView.startAnimation(animation);
            lastPosition = holder.getAdapterPosition();
        }
    }

    @Override
    public int getItemCount() {
        // A null group yields an empty list rather than an exception.
        return group != null ? group.getItemsCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewHolderCreator.getItemViewType(group.getCellItem(position));
    }

    public void setGroup(Group group) {
        this.group = group;
        // Rebinds every cell because nothing is known about which cells changed.
        notifyDataSetChanged();
    }

    /**
     * The number of grid columns this cell spans, read straight from the GridItem.
     */
    public int getItemWidthSpan(int position) {
        return group.getCellItem(position).getContentWidth();
    }

    public int getItemHeightSpan(int position) {
        return group.getCellItem(position).getContentHeight();
    }

}
