/*
 * Drives a RecyclerView of WalletMergeMultiEntity rows, each drawn by one of four item providers
 * picked by the row's item type. getItemType passes the entity's own type through when it is one
 * of the four known constants. When the list uses a grid, each row's width comes from the entity's
 * span size. The icon/POAP provider is kept in a field so the host can reach its countdown state
 * through onClearCountdown and updateTempTime.
 */
package com.dev.lib_mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.item.CompoundBlindBoxItemProvider;
import com.dev.lib_mine.item.MineIconPoapItemProvider;
import com.dev.lib_mine.item.MineWalletItemProvider;
import com.dev.lib_mine.item.NFTItemProvider;

import java.util.List;

public class WalletMergeMultiAdapter extends BaseProviderMultiAdapter<WalletMergeMultiEntity> {

    /**
     * Kept as a field, unlike the other providers, so the two forwarding methods below reach the
     * same instance that was registered.
     */
    private final MineIconPoapItemProvider mineIconPoapItemProvider=new MineIconPoapItemProvider();

    /**
     * The library matches rows to providers by the item type each provider declares, not by the
     * order they are added here.
     */
    public WalletMergeMultiAdapter() {
        addItemProvider(new MineWalletItemProvider());
        addItemProvider(mineIconPoapItemProvider);
        addItemProvider(new CompoundBlindBoxItemProvider());
        addItemProvider(new NFTItemProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends WalletMergeMultiEntity> data, int position) {
        // Example: an entity reporting TYPE_NFT gets TYPE_NFT back; a type outside the four
        // constants falls through to 0.
        if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_WALLET) {
            return WalletMergeMultiEntity.TYPE_WALLET;
        } else if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_ICON_POAP) {
            return WalletMergeMultiEntity.TYPE_ICON_POAP;
        } else if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_COMPOUND_BLIND_BOX) {
            return WalletMergeMultiEntity.TYPE_COMPOUND_BLIND_BOX;
        } else if (data.get(position).getItemType() == WalletMergeMultiEntity.TYPE_NFT) {
            return WalletMergeMultiEntity.TYPE_NFT;
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached, so assign the layout manager before setAdapter.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each row's width in grid columns comes from its entity, so an entity
                    // returning the grid's full span count fills a whole line.
                    return getData().get(position).getSpanSize();
                }
            });
        }

    }

    /**
     * Forwards straight to the icon/POAP provider held above; no other provider is touched.
     */
    public void onClearCountdown(){
        mineIconPoapItemProvider.onClearCountdown();
    }

    public void updateTempTime(long tempTime){
        mineIconPoapItemProvider.updateTempTime(tempTime);
    }

}
