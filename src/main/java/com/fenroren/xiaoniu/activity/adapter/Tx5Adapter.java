/*
 * Shows one row per TxListBean, with its month, total income, total cash-out and a nested list of
 * that entry's account changes drawn by Tx6Adapter. Consecutive entries with the same month show
 * the month header only once. Amounts are formatted with two decimals through getNums.
 */
package com.fenroren.xiaoniu.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.bean.TxListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Tx5Adapter extends RecyclerView.Adapter<Tx5Adapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<TxListBean> datas;

    public Tx5Adapter(Context context, ArrayList<TxListBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.txmx_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.mTime.setText(datas.get(position).getVo().getMonth());
        holder.mInCome.setText("总收入: ¥ " +getNums(datas.get(position).getVo().getIncomeAmount()));
        holder.mZc.setText("累计提现: ¥ " +  getNums(datas.get(position).getVo().getCashAmount()));
        // The header block is hidden when this entry's month equals the previous entry's month.
        // The first row has no predecessor and always shows it, so months A, A, B show headers on
        // rows 0 and 2 only. Visibility is set in every branch because holders are reused.
        if (position > 0) {
            if (datas.get(position).getVo().getMonth().equals(datas.get(position - 1).getVo().getMonth())) {
                holder.mll.setVisibility(View.GONE);
            } else {
                holder.mll.setVisibility(View.VISIBLE);

            }
        } else {
            holder.mll.setVisibility(View.VISIBLE);
        }

        // A new layout manager and Tx6Adapter are built on each bind; the inner adapter gets the
        // whole list plus this position and reads only that entry's changes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.mRv.setLayoutManager(layoutManager);
        Tx6Adapter adapter = new Tx6Adapter(mContext, datas, position);
        holder.mRv.setAdapter(adapter);
    }

    private String getNums(double incomeAmount) {
        // The pattern keeps at least one integer digit and exactly two decimals, so 5 becomes
        // "5.00" and 0.5 becomes "0.50"; DecimalFormat rounds half-even by default.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");//格式化小数
        return decimalFormat.format(incomeAmount);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTime;
        private RecyclerView mRv;
        private LinearLayout mll;
        private TextView mInCome;
        private TextView mZc;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.time_month);
            mRv = itemView.findViewById(R.id.rv_mx);
            mll = itemView.findViewById(R.id.lls);
            mInCome = itemView.findViewById(R.id.income_month);
            mZc = itemView.findViewById(R.id.expend_month);
        }
    }
}
