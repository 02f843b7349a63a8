/*
 * A shopping cart screen stretched to full width. Its toolbar navigation, its Home menu item and
 * GoShoppingEvent all leave the same way: by restarting MainActivity as the only activity of a new
 * task.
 */
package de.draveria.android.presentation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.ViewGroup;

import de.draveria.android.transport.GoShoppingEvent;

public class FullScreenShoppingCartActivity extends ShoppingCartActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // make full width
        if (mMainCartLayout != null && mMainCartLayout.getLayoutParams() != null) {
            mMainCartLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Routes the toolbar's back arrow to the same restart as Home, rather than a plain back
        // step.
        mToolbar.setNavigationOnClickListener(v -> navigateToCOP());
    }

    @Override
    public void onEvent(GoShoppingEvent event) {

        // Replaces the inherited handling, so a shopping request here always returns to
        // MainActivity.
        navigateToCOP();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                navigateToCOP();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void navigateToCOP() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity starts,
        // so pressing back there cannot return to this cart.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
