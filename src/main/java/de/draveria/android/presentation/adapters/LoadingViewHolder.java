package de.draveria.android.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.draveria.android.transport.LoadingPageEvent;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
        // Each holder registers itself on the default EventBus when it is created, unregisters when
        // its view is detached and registers again when it is re-attached. onEvent is the
        // handler method that receives LoadingPageEvent.
        EventBus.getDefault().register(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(LoadingViewHolder.this)) {
                    EventBus.getDefault().register(LoadingViewHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(LoadingViewHolder.this);
            }
        });
    }

    public void onEvent(LoadingPageEvent event) {
        if (event.showLoadingIndicator) {
            itemView.setVisibility(View.VISIBLE);
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            itemView.setVisibility(View.GONE);
            // The height is zeroed as well as GONE, so the row takes no space. The layout params
            // must already exist on the item view.
            itemView.getLayoutParams().height = 0;
        }
    }
}
