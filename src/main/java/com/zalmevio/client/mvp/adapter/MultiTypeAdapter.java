package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.bean.HomeListBean;
import com.zalmevio.client.mvp.holder.home.TopPicHolder;
import com.zalmevio.client.mvp.holder.home.factory.HomeItemFactory;
import com.zalmevio.client.mvp.holder.home.factory.HomeItemFactoryImpl;
import com.zalmevio.client.mvp.holder.home.viewholder.HomeViewHolder;

import java.util.List;

/**
 * Shows a home list mixing several row kinds. Each HomeListBean picks its own view type through
 * the factory, that type is inflated as a layout, and the factory turns the view into the matching
 * HomeViewHolder. Binding passes the model, its position and this adapter to the holder.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<HomeViewHolder> {

    private List<HomeListBean> models;
    private HomeItemFactory typeFactory;

    public MultiTypeAdapter(List<HomeListBean> objects, Activity activity) {
        models = objects;
        typeFactory = new HomeItemFactoryImpl(activity);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return models == null ? 0 : models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model asks the factory for its type, and that value is later inflated as a layout id
        // in onCreateViewHolder.
        return models.get(position).type(typeFactory);
    }

    public TopPicHolder getTopPicHolder() {
        // Works only while the factory is a HomeItemFactoryImpl, which the constructor always
        // creates.
        return ((HomeItemFactoryImpl) typeFactory).getTopPicHolder();
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        holder.bind(models.get(position), position, this);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as the layout resource to inflate, with the parent given for layout
        // params but not attached.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                viewType, parent, false);
        return typeFactory.createHolder(viewType, view);
    }

}
