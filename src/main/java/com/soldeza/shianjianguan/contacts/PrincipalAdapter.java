/*
 * Binds a list of Principal records to RecyclerView rows that show title, name, post, phone and a
 * photo loaded with Glide. Tapping a row's phone icon hands the trimmed number to the hosting
 * PrincipalListActivity, which asks before dialing.
 */
package com.soldeza.shianjianguan.contacts;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.contacts.bean.Principal;

import java.util.List;

public class PrincipalAdapter extends RecyclerView.Adapter<PrincipalAdapter.ViewHolder> {
    /**
     * Held by reference and read on every bind and click; the adapter never modifies it.
     */
    private List<Principal> list;

    public PrincipalAdapter(List<Principal> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_principal_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The position is read when the click happens, not when the holder is created, because one
        // holder is reused for different rows. The context is cast to PrincipalListActivity, so
        // this adapter must be hosted by that activity.
        holder.ivTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = list.get(holder.getAdapterPosition()).getPhone().trim();
                ((PrincipalListActivity)parent.getContext()).showTelPrompt(tel);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        // Only the last row gets the extra bottom margin. Other rows reset it to 0 because a
        // recycled holder may still carry the margin from when it was last. With 5 items, position
        // 4 gets the dimension and positions 0 to 3 get 0.
        if (position == list.size() - 1) {
            params.bottomMargin = (int)holder.itemView.getContext().getResources().getDimension(R.dimen.principalList_marginBottom);
        } else {
            params.bottomMargin = 0;
        }

        Principal principal = list.get(position);
        holder.tvTitle.setText(principal.getTitle());
        holder.tvName.setText(principal.getPrincipal());
        holder.tvJob.setText(principal.getFprincipalPost());
        holder.tvTelephone.setText(principal.getPhone());
        // The photo path is appended to HttpUrl.ip to form the full URL. SOURCE caches the
        // downloaded original rather than resized copies.
        Glide.with(holder.itemView.getContext())
                .load(HttpUrl.ip + principal.getFprincipalPicPath())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once, so binds don't repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvName;
        private TextView tvJob;
        private TextView tvTelephone;
        private ImageView ivTelephone;
        private ImageView ivPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvName = itemView.findViewById(R.id.tv_name);
            tvJob = itemView.findViewById(R.id.tv_job);
            tvTelephone = itemView.findViewById(R.id.tv_telephone);
            ivTelephone = itemView.findViewById(R.id.iv_telephone);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
