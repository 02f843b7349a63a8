package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One preview product of a product tile: TileActionBinding's views and lookups.
 */
public final class TileRowBinding extends TileActionBinding {

    private TileRowBinding(TileActionBinding views) {
        super(views);
    }

    @NonNull
    public static TileRowBinding bind(@NonNull View rootView) {
        return new TileRowBinding(TileActionBinding.bind(rootView));
    }
}
