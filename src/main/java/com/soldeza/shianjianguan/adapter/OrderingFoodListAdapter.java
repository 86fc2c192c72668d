/*
 * Builds the rows of a dish picker, where each dish carries three parallel sets of name, price,
 * picture path and order flag, and the constructor's mealType picks which set every row shows and
 * toggles. getView binds the chosen set to a recycled row and stores the row's position on the
 * order icon. The icon's click listener reads that position back, flips the matching flag on the
 * FoodDto in the caller's list and repaints only that icon. Changes therefore land in the list
 * object the caller passed in, which the caller can read back later.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.FoodDto;
import com.soldeza.shianjianguan.common.HttpUrl;

import java.util.List;

/**
 * 菜单提报 菜品资料列表
 */
public class OrderingFoodListAdapter extends BaseAdapter {

    private final String TAG = getClass().getSimpleName();

    private LayoutInflater inflater;

    private List<FoodDto> listData;
    /**
     * Selects the field set: 1 uses the breakfast fields, 2 the fields ending in 2 plus the lunch
     * flag, 3 the fields ending in 3 plus the dinner flag; other values match no case in either
     * switch.
     */
    private int mealType;
    private Context context;

    /**
     * Keeps the caller's list reference, so flag toggles made here change the caller's FoodDto
     * objects.
     */
    public OrderingFoodListAdapter(Context context, List<FoodDto> listData, int mealType) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listData = listData;
        this.mealType = mealType;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Final because the click listener below captures it; that listener is created once per
        // inflated row and stays with the row when it is recycled.
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // With a null root, the layout's own root layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.item_ordering_food_list,
                    null);

            holder.foodname = (TextView) convertView
                    .findViewById(R.id.lpb_tv_foodname);
            holder.price = (TextView) convertView.findViewById(R.id.lpb_tv_price);
            holder.imgView = (ImageView) convertView
                    .findViewById(R.id.lpb_img_food);
            holder.ivIsOrder = (ImageView) convertView.findViewById(R.id.iv_isOrder);
            // 点击切换当前餐次的下单状态
            holder.ivIsOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set at the end of getView, so it always names the dish this row
                    // currently shows.
                    int pos = (Integer) v.getTag();
                    FoodDto dto = listData.get(pos);
                    // Only the flag for the adapter's meal is flipped; e.g. with mealType 2 a dish
                    // whose lunch flag is false becomes true and the icon turns to ordering_yes.
                    switch (mealType) {
                        case 1:
                            if (dto.isOrder_breakfast()) {
                                dto.setOrder_breakfast(false);
                                // The icon is set directly rather than through
                                // notifyDataSetChanged, so only this row redraws; the captured
                                // holder belongs to this same view.
                                holder.ivIsOrder.setImageResource(R.drawable.ordering_no);
                            } else {
                                dto.setOrder_breakfast(true);
                                holder.ivIsOrder.setImageResource(R.drawable.ordering_yes);
                            }
                            break;
                        case 2:
                            if (dto.isOrder_lunch()) {
                                dto.setOrder_lunch(false);
                                holder.ivIsOrder.setImageResource(R.drawable.ordering_no);
                            } else {
                                dto.setOrder_lunch(true);
                                holder.ivIsOrder.setImageResource(R.drawable.ordering_yes);
                            }
                            break;
                        case 3:
                            if (dto.isOrder_dinner()) {
                                dto.setOrder_dinner(false);
                                holder.ivIsOrder.setImageResource(R.drawable.ordering_no);
                            } else {
                                dto.setOrder_dinner(true);
                                holder.ivIsOrder.setImageResource(R.drawable.ordering_yes);
                            }
                            break;
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Binding reads the dish fresh on every call, so recycled rows always reflect the current
        // flags.
        FoodDto foodDto = listData.get(position);
        // Cleared first, so a recycled row shows no earlier dish's picture for a dish without one.
        Glide.clear(holder.imgView);
        //设置值
        switch (mealType) {
            // Each case reads only its own meal's getters; e.g. a dish with getFprice 12 shows
            // "￥12元".
            case 1:
                holder.foodname.setText(foodDto.getFitemName());
                holder.price.setText("￥" + foodDto.getFprice() + "元");
                // A null or empty path skips loading, leaving the view empty after the clear
                // above.
                if (!TextUtils.isEmpty(foodDto.getFpicPath())) {
                    // The URL is HttpUrl.ip with the stored path appended as-is; SOURCE caches the
                    // downloaded original on disk and centerCrop fills the view.
                    Glide.with(context)
                            .load(HttpUrl.ip + foodDto.getFpicPath())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .centerCrop()
                            .into(holder.imgView);
                }

                if (foodDto.isOrder_breakfast()) {
                    holder.ivIsOrder.setImageResource(R.drawable.ordering_yes);
                } else {
                    holder.ivIsOrder.setImageResource(R.drawable.ordering_no);
                }
                break;
            case 2:
                holder.foodname.setText(foodDto.getFitemName2());
                holder.price.setText("￥" + foodDto.getFprice2() + "元");
                if (!TextUtils.isEmpty(foodDto.getFpicPath2())) {
                    Glide.with(context)
                            .load(HttpUrl.ip + foodDto.getFpicPath2())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .centerCrop()
                            .into(holder.imgView);
                }

                if (foodDto.isOrder_lunch()) {
                    holder.ivIsOrder.setImageResource(R.drawable.ordering_yes);
                } else {
                    holder.ivIsOrder.setImageResource(R.drawable.ordering_no);
                }
                break;
            case 3:
                holder.foodname.setText(foodDto.getFitemName3());
                holder.price.setText("￥" + foodDto.getFprice3() + "元");
                if (!TextUtils.isEmpty(foodDto.getFpicPath3())) {
                    Glide.with(context)
                            .load(HttpUrl.ip + foodDto.getFpicPath3())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .centerCrop()
                            .into(holder.imgView);
                }

                if (foodDto.isOrder_dinner()) {
                    holder.ivIsOrder.setImageResource(R.drawable.ordering_yes);
                } else {
                    holder.ivIsOrder.setImageResource(R.drawable.ordering_no);
                }
                break;
        }
        // Set after binding so the click listener finds this position.
        holder.ivIsOrder.setTag(position);

        return convertView;
    }

    /**
     * Caches the four view lookups; stored as the row view's tag and fetched back on reuse.
     */
    private class ViewHolder {
        private TextView foodname;
        private TextView price;
        private ImageView imgView;
        private ImageView ivIsOrder;
    }


}
