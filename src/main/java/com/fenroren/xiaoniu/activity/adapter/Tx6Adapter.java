/*
 * Lists the account changes of one TxListBean, chosen by the position passed in, from the full
 * list shared with Tx5Adapter. Each row shows the change's date, its type name, the balance after
 * the change and the signed change amount. Tapping a row opens MoneyDetailActivity with that
 * change's fields as extras. Every lookup goes through datas.get(mPos).getVos(), so mPos must stay
 * a valid index whenever rows are bound or counted.
 */
package com.fenroren.xiaoniu.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.xiaoniu.R;
import com.fenroren.xiaoniu.activity.activity.MoneyDetailActivity;
import com.fenroren.xiaoniu.activity.bean.TxListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Tx6Adapter extends RecyclerView.Adapter<Tx6Adapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<TxListBean> datas;
    /**
     * Index into datas of the entry whose changes this adapter shows; it is fixed at construction.
     */
    private int mPos;

    public Tx6Adapter(Context context, ArrayList<TxListBean> datas, int pos) {
        this.mContext = context;
        this.datas = datas;
        this.mPos = pos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.txmx_item2, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Only a non-empty time is shown, cut to its first 10 characters; otherwise the view keeps
        // whatever text it already had.
        if (!datas.get(mPos).getVos().get(position).getRecordCaseTime().isEmpty()) {
            holder.mTvTime.setText(datas.get(mPos).getVos().get(position).getRecordCaseTime().substring(0, 10));
        }
        // A null type name likewise leaves the type view unchanged.
        if (datas.get(mPos).getVos().get(position).getAccountChangeTypeName()!=null){
            holder.mType.setText(datas.get(mPos).getVos().get(position).getAccountChangeTypeName());

        }
        holder.mTvMoney.setText("余额 :  " + getNums(datas.get(mPos).getVos().get(position).getAmount()));

        // The sign comes from changeType: "less" prefixes "-" and "add" prefixes "+", so a change
        // of 12.5 of type less shows "-12.50". Any other type leaves the view untouched.
        if (datas.get(mPos).getVos().get(position).getChangeType().equals("less")) {
            holder.mChangeMoney.setText("-" + getNums(datas.get(mPos).getVos().get(position).getChangeAmount()));
        } else if (datas.get(mPos).getVos().get(position).getChangeType().equals("add")) {
            holder.mChangeMoney.setText("+" + getNums(datas.get(mPos).getVos().get(position).getChangeAmount()));

        }
        // Builds the detail screen's extras from the entry; as in the bind, the time is cut to 10
        // characters only when it is not empty.
        holder.mRl_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, MoneyDetailActivity.class);
                // Here money is the balance after the change and bd is the change amount, both
                // formatted as in the rows. sm carries the description, type2 the type name, and
                // time2 the unformatted createAt value.
                i.putExtra("type", datas.get(mPos).getVos().get(position).getChangeType());
                i.putExtra("money", getNums(datas.get(mPos).getVos().get(position).getAmount()));
                i.putExtra("sm", datas.get(mPos).getVos().get(position).getDescript());
                i.putExtra("bd", getNums(datas.get(mPos).getVos().get(position).getChangeAmount()));
                String time = datas.get(mPos).getVos().get(position).getRecordCaseTime();
                i.putExtra("time", time.isEmpty() ? time : time.substring(0, 10));
                i.putExtra("type2", datas.get(mPos).getVos().get(position).getAccountChangeTypeName());
                i.putExtra("time2", datas.get(mPos).getVos().get(position).getCreateAt());
                // This flag lets the start work even when mContext is not an activity context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is the number of changes in the chosen entry, not the size of the outer
        // list.
        return datas.get(mPos).getVos().size();
    }


    private String getNums(double incomeAmount) {
        // Uses the same two-decimal formatting as Tx5Adapter, so the row text and the detail
        // screen's money extra match.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");//格式化小数
        return decimalFormat.format(incomeAmount);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTime;
        private TextView mTvMoney;
        private TextView mChangeMoney;
        private TextView mType;
        private RelativeLayout mRl_detail;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.time_txmx);
            mTvMoney = itemView.findViewById(R.id.yue_txmx);
            mChangeMoney = itemView.findViewById(R.id.jiajian_txmx);
            mType = itemView.findViewById(R.id.type_txmx);
            mRl_detail = itemView.findViewById(R.id.rl_detail);
        }
    }
}
