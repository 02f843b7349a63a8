package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One preview product of a product tile: TileActionBinding's views and lookups.
 */
public final class TileDetailsBinding extends TileActionBinding {

    private TileDetailsBinding(TileActionBinding views) {
        super(views);
    }

    @NonNull
    public static TileDetailsBinding bind(@NonNull View rootView) {
        return new TileDetailsBinding(TileActionBinding.bind(rootView));
    }
}
