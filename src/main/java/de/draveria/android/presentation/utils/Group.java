/*
 * Collects grid items into one layout group while counting sold-out products, summing the cell
 * area and renumbering rows from zero. addItem does all of this bookkeeping as items arrive.
 * isFull, isUnicorn and gridOneRow then answer layout questions from the collected items and area.
 */
package de.draveria.android.presentation.utils;

import android.support.annotation.NonNull;

import de.draveria.android.data.entities.GridItem;
import de.draveria.android.data.entities.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Group {

    @NonNull private final List<GridItem> mGridItems = new ArrayList<>();
    private int soldOutItems;
    private int mCurrentCellArea = 0;
    private boolean mIsHeroGroup = false;

    private int groupRow = -1;
    private int previousItemRow = -1;

    /**
     * Number of columns in a row. It caps non-product widths and sets the area at which a row is
     * full.
     */
    private int groupDenominator = 2;

    public Group(int groupDenominator) {
        this.groupDenominator = groupDenominator;
    }

    public int getItemsCount() {
        return mGridItems.size();
    }

    public void addItem(@NonNull GridItem gridItem) {
        int height = gridItem.getContentHeight();
        int width = gridItem.getContentWidth();

        if (gridItem.getContentType().equals("product")) {
            final Product product = (Product) gridItem.getContent();
            // The cast expects an item whose content type is exactly product to hold a Product,
            // and either flag at 1 counts it as sold out.
            if (product.soldOut == 1 || product.displayAsOutOfStock == 1) {
                soldOutItems += 1;
            }
        } else {
            validateContentInfusionItem(gridItem);
        }

        // Source rows are renumbered locally: rows 5, 5, 6 become 0, 0, 1, because only a row
        // larger than the last one seen advances groupRow.
        if (gridItem.getContentIndexRow() > previousItemRow) {
            previousItemRow = gridItem.getContentIndexRow();
            gridItem.setContentIndexRow(++groupRow);
        } else {
            gridItem.setContentIndexRow(groupRow);
        }

        // Only a first item that is taller than wide marks a hero group. Every add sets the flag,
        // so any later item clears it once the area is positive.
        boolean isHeroItem = height > width && (mCurrentCellArea == 0);
        setHero(isHeroItem);
        mGridItems.add(gridItem);
        mCurrentCellArea += (height * width);
    }

    private void validateContentInfusionItem(@NonNull GridItem gridItem) {
        int columnIndex = gridItem.getContentIndexColumn();
        // Clamps a width that would run past the last column. For example, denominator 2, column 1
        // and width 2 give width 1.
        if (gridItem.getContentWidth() + columnIndex > groupDenominator) {
            gridItem.setContentWidth(groupDenominator - columnIndex);
        }
    }

    @NonNull
    public List<GridItem> getProducts() {
        // Returns the internal list itself, so callers see the group's items and can change them.
        return mGridItems;
    }

    public boolean  isFull() {
        // A hero group needs two rows' worth of cells. With denominator 2 and no hero, areas 2 and
        // 4 are full while 3 is not, and an empty group counts as full.
        int cellCount = mIsHeroGroup ? (2 * groupDenominator) : groupDenominator;
        return mCurrentCellArea % cellCount == 0;
    }

    public boolean isUnicorn() {
        return mGridItems.size() == 1 && isCIItem(mGridItems.get(0));
    }


    public GridItem getCellItem(int position) {
        return mGridItems.get(position);
    }

    public boolean gridOneRow() {
        return allOneByOne();
    }

    public int getSoldOutItemsCount() {
        return soldOutItems;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "{count :%d items :%s}\n\n", getItemsCount(), getProducts());
    }

    private boolean isCIItem(@NonNull GridItem item) {
        return !isProduct(item);
    }

    private boolean isProduct(@NonNull GridItem gridItem) {
        return gridItem.getContentType().equalsIgnoreCase("product");
    }

    /**
     * Also true for an empty group.
     */
    private boolean allOneByOne() {
        for (int i = 0; i < mGridItems.size(); i++) {
            if (mGridItems.get(i).getContentWidth() * mGridItems.get(i).getContentHeight() != 1) {
                return false;
            }
        }
        return true;
    }

    private void setHero(boolean isHero) {
        mIsHeroGroup = isHero;
    }
}
