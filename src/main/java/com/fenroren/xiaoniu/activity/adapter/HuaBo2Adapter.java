/*
 * Shows a list of SnHuBean2 entries, each row with its sn, its app type and a check image that
 * mirrors the entry's select flag. The flag lives in the beans themselves, so the caller's list
 * records the user's choices. Tapping a row's image flips the flag and redraws the list.
 */
package com.fenroren.xiaoniu.activity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.bean.SnHuBean2;

import java.util.ArrayList;

public class HuaBo2Adapter extends RecyclerView.Adapter<HuaBo2Adapter.MyViewHolder> {
    private Context mContext;
    /**
     * Held by reference, so flags changed by the click handler show up in the list the caller
     * passed in.
     */
    private ArrayList<SnHuBean2> datas;

    public HuaBo2Adapter(Context context, ArrayList<SnHuBean2> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.question_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.mSn.setText(datas.get(position).getSn());
        holder.mType.setText(datas.get(position).getTypeApp());
        // The image is set in both branches because recycled holders keep whatever background
        // their last row had.
        if (datas.get(position).isSelect()) {
            holder.mIv.setBackgroundResource(R.mipmap.selected);
        } else {
            holder.mIv.setBackgroundResource(R.mipmap.unselected);
        }
        holder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datas.get(position).isSelect()) {
                    holder.mIv.setBackgroundResource(R.mipmap.unselected);
                    datas.get(position).setSelect(false);
                } else {
                    holder.mIv.setBackgroundResource(R.mipmap.selected);
                    datas.get(position).setSelect(true);
                }
                // Rebinding every row after a toggle resets each row's image from its bean's
                // select flag.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mSn;
        private TextView mType;
        private ImageView mIv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mSn = itemView.findViewById(R.id.q_sn);
            mType = itemView.findViewById(R.id.q_type);
            mIv = itemView.findViewById(R.id.q_check);
        }
    }
}
