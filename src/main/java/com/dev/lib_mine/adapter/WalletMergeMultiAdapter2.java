/*
 * Builds the same multi-type wallet list as the first merged adapter and adds a bottom section: a
 * tab row, data rows and an empty-state row, seven row types in all. The tab provider is built
 * with the caller's OnTabSelect callback, so tab picks flow from that row back to the host.
 * updateIndex sets that provider's isInit flag. Countdown calls go to the icon/POAP provider held
 * in a field. When the list uses a grid, each row's span size comes from its entity.
 */
package com.dev.lib_mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.item.BottomItemProvider;
import com.dev.lib_mine.item.CompoundBlindBoxItemProvider;
import com.dev.lib_mine.item.MineIconPoapItemProvider2;
import com.dev.lib_mine.item.MineWalletItemProvider;
import com.dev.lib_mine.item.NFTItemProvider;

import java.util.List;

public class WalletMergeMultiAdapter2 extends BaseProviderMultiAdapter<WalletMergeMultiEntity> {

    /**
     * Kept as a field so onClearCountdown and updateTempTime reach the instance registered in the
     * constructor.
     */
    private final MineIconPoapItemProvider2 mineIconPoapItemProvider=new MineIconPoapItemProvider2();


    private BottomItemProvider bottomItemProvider;
    private BottomItemProvider.OnTabSelect onTabSelect;

    public WalletMergeMultiAdapter2(BottomItemProvider.OnTabSelect onTabSelect) {
        // The callback is fixed here; this class has no way to swap it for the tab provider later.
        bottomItemProvider=new BottomItemProvider(onTabSelect);
        this.onTabSelect=onTabSelect;
        addItemProvider(new MineWalletItemProvider());
        addItemProvider(mineIconPoapItemProvider);
        addItemProvider(new CompoundBlindBoxItemProvider());
        addItemProvider(new NFTItemProvider());
        // Registered as the same instance that updateIndex changes, so the flag set there applies
        // to the tab row on screen.
        addItemProvider(bottomItemProvider);
        addItemProvider(new BottomListItemYS());
        addItemProvider(new BottomListItemEmpty());
    }

    @Override
    protected int getItemType(@NonNull List<? extends WalletMergeMultiEntity> data, int position) {
        // Each of the seven known constants maps to itself, e.g. TYPE_BOTTOM_EMPTY stays
        // TYPE_BOTTOM_EMPTY; any other value maps to 0.
        if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_WALLET) {
            return WalletMergeMultiEntity.TYPE_WALLET;
        } else if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_ICON_POAP) {
            return WalletMergeMultiEntity.TYPE_ICON_POAP;
        } else if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_COMPOUND_BLIND_BOX) {
            return WalletMergeMultiEntity.TYPE_COMPOUND_BLIND_BOX;
        } else if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_NFT) {
            return WalletMergeMultiEntity.TYPE_NFT;
        } else if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_BOTTOM_TAB) {
            return WalletMergeMultiEntity.TYPE_BOTTOM_TAB;
        } else if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_BOTTOM_DATA) {
            return WalletMergeMultiEntity.TYPE_BOTTOM_DATA;
        } else if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_BOTTOM_EMPTY) {
            return WalletMergeMultiEntity.TYPE_BOTTOM_EMPTY;
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets the lookup, so the layout manager
        // must be set before the adapter.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A row's width in grid columns is taken from its entity; the full span count
                    // gives a whole line, 1 gives a single column.
                    return getData().get(position).getSpanSize();
                }
            });
        }

    }

    public void onClearCountdown(){
        mineIconPoapItemProvider.onClearCountdown();
    }

    public void updateTempTime(long tempTime){
        mineIconPoapItemProvider.updateTempTime(tempTime);
    }

    /**
     * Only writes the flag into the tab provider and does not notify the adapter, so the value is
     * seen when the tab row is next bound.
     */
    public void updateIndex(boolean isInit) {
        if (bottomItemProvider != null) {
            bottomItemProvider.isInit = isInit;
        }
    }

    public interface UpdateLister {
        void update();
    }

}
