/*
 * Shows the system notices of one notice type in a pull-to-refresh list and opens a notice when
 * its row is tapped. The type comes from the fragment arguments in initParam. initData sets up the
 * adapter and the refresh layout. Each fetch, from onLoad or from pull-to-refresh, asks the view
 * model for a fresh LiveData and observes it. Results replace the adapter contents, and a tapped
 * row routes either to an H5 page or to a native page.
 */
package com.dev.lib_home.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseFragment;
import com.dev.common.decoration.TDecoration4;
import com.dev.common.entity.NoticeListBean;
import com.dev.common.entity.NoticeTypeListBean;
import com.dev.common.util.NavUtils;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.adapter.NoticeAdapter;
import com.dev.lib_home.databinding.FragmentNoticeSystemBinding;
import com.dev.lib_home.vm.NoticeViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

@Route(path = "/lib_home/NoticeSystemFragment")
public class NoticeSystemFragment extends BaseFragment<FragmentNoticeSystemBinding, NoticeViewModel> implements IDataBindingListener , OnItemClickListener {

    private static final String TAG = "NoticeSystemFragment";
    private NoticeAdapter adapter;
    /**
     * Notice type read from the arguments; while it is null, getData does nothing and the list
     * stays empty.
     */
    private NoticeTypeListBean bean;
    /**
     * Kept so that each new fetch can detach the observers of the previous LiveData before
     * observing the next one.
     */
    private LiveData<List<NoticeListBean>> noticeLiveData;


    /**
     * The bundle is expected to carry a Serializable NoticeTypeListBean under the key "data",
     * which initParam reads.
     */
    public static NoticeSystemFragment newInstance(Bundle bundle){
        NoticeSystemFragment fragment = new NoticeSystemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_notice_system;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }



    @Override
    protected void initParam() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // Unchecked cast: any other Serializable stored under "data" throws ClassCastException
            // here.
            bean = (NoticeTypeListBean) bundle.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        binding.recyclerView.addItemDecoration(new TDecoration4(getActivity()));
        initAdapter();
        initRefresh();

    }


    @Override
    protected void initViewObservable() {

    }

    private void initAdapter(){
        adapter = new NoticeAdapter();
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        // When the fragment is detached there is no Context for the header and footer, so none of
        // the refresh setup happens.
        if (getActivity() == null) return;
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Refresh is marked finished as soon as the request is started, not when data arrives; the
        // spinner hides before the list updates.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            binding.refreshLayout.finishRefresh();
        });
        // Load-more ends at once without fetching, so the list holds only what a single request
        // returns.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }

    }

    @Override
    protected void onLoad() {
        getData();
    }

    public void getData(){
        if(bean == null) return;
        // Without this, every pull-to-refresh would add another live observer, and stale LiveData
        // could still overwrite the adapter.
        if (noticeLiveData != null) noticeLiveData.removeObservers(this);
        noticeLiveData = viewModel.getNoticeList(bean.getNoticeType());
        noticeLiveData.observe(this, new Observer<List<NoticeListBean>>() {
            @Override
            public void onChanged(List<NoticeListBean> noticeListBeans) {
                // Replaces the whole list rather than appending.
                adapter.setList(noticeListBeans);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

        if(baseQuickAdapter instanceof NoticeAdapter){
            // Position i indexes the adapter's current data, which is the list last delivered by
            // onChanged.
            NoticeListBean bean = ((NoticeAdapter)baseQuickAdapter).getData().get(i);
            if(bean != null){
                // A showType of 1 opens noticeContent as an H5 page. Any other value opens the
                // native notice page by noticeId.
                if(bean.getShowType() == 1){
                    NavUtils.toNoticeNavByH5(bean.getNoticeContent(),"");
                }else{
                    NavUtils.toNoticeNavByNativate(bean.getNoticeId(), "");

                }
            }
        }
    }
}
