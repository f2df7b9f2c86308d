/*
 * A list row that binds a HouseResponse and adapts to plain listings, appointment, order and
 * collection items according to the item's exact class. onFinishInflate finds the child views and
 * registers clicks for the row, the status button and the comment button. setData fills the shared
 * views and passes subclass items to setAppoint, setOrder or setCollectionInfo, which set up the
 * status button and store the item in its tag. onClick reads that tag back and hands it to
 * whichever listener the owner set, or opens the detail or comment screen.
 */
package com.solvonex.mm.ui.house;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.house.MyCollectionResponse;
import com.solvonex.mm.model.person.MyFormResponse;
import com.solvonex.mm.model.person.MyOrderResponse;
import com.solvonex.mm.ui.person.UserCommentActivity;
import com.solvonex.mm.ui.view.FlowLayout;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HouseListItem extends FrameLayout implements View.OnClickListener {
    private ImageView mLaunchType;

    /**
     * Holds one HouseTag per comma-separated feature; it is cleared on every bind so a reused row
     * does not keep old tags.
     */
    private FlowLayout mLayoutTag;
    

    /**
     * Receives an appointment item from the status button, after the confirm dialog when
     * setAppoint stored a message.
     */
    public interface AppointListener {
        void onAppoint(MyOrderResponse.OrderItem item);
    }

    private TextView mNameTv, mPriceTv;
    private SimpleDraweeView mIconIv;
    /**
     * Shows the layout, area and floor entries only for houseType 0; other types hide it but keep
     * its space.
     */
    private FlowLayout mLayoutAttr;
    private TextView stBtn, stText, comment;
    /**
     * The item from the last setData call; onClick ignores every tap while it is null.
     */
    private HouseResponse mData;
    private TextView tv_ownname,tv_agentname,tv_time;
    
    /**
     * Used only for plain HouseResponse items of houseType 0; each tag shows when its digit occurs
     * in the label string.
     */
    private View mLabel1, mLabel2, mLabel3;

    /**
     * FrameLayout has the four-argument constructor only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public HouseListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public HouseListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HouseListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HouseListItem(Context context) {
        super(context);
    }

    /**
     * setOrder is the only place that registers clicks on ll_diag and ll_diag_agent, so their taps
     * reach onClick only after an order item is bound.
     */
    private LinearLayout ll_diag,ll_yezuinfo,ll_diag_agent;
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNameTv = (TextView) findViewById(R.id.tv_name);
        mPriceTv = (TextView) findViewById(R.id.tv_price);
        mIconIv = (SimpleDraweeView) findViewById(R.id.iv_image);
        mLayoutTag = (FlowLayout) findViewById(R.id.fl_tag);
        mLayoutAttr = (FlowLayout) findViewById(R.id.fl_attr);
        mLaunchType= (ImageView) findViewById(R.id.sh_type);
        
        mLabel1 = findViewById(R.id.tag1);
        mLabel2 = findViewById(R.id.tag2);
        mLabel3 = findViewById(R.id.tag3);
        // findViewById returns null when the inflated layout lacks an id, which is why the
        // listener setup below checks stBtn and comment for null.
        comment = (TextView) findViewById(R.id.st_btn0);
        stBtn = (TextView) findViewById(R.id.st_btn);
        stText = (TextView) findViewById(R.id.st_text);
        //以下是把预约界面应用到订单界面使用到的控件
        tv_ownname = (TextView) findViewById(R.id.tv_ownname);
        ll_diag = (LinearLayout) findViewById(R.id.ll_diag);
        ll_yezuinfo = (LinearLayout)findViewById(R.id.ll_yezuinfo);
        
        tv_agentname = (TextView) findViewById(R.id.tv_agentname);
        ll_diag_agent = (LinearLayout)findViewById(R.id.ll_diag_agent);
        
        tv_time = (TextView) findViewById(R.id.tv_time);
        
        // The whole row is its own click target; onClick tells it apart from the buttons by
        // comparing v with this.
        setOnClickListener(this);
        if (stBtn != null) {
            stBtn.setOnClickListener(this);
        }
        if (comment != null) {
            comment.setOnClickListener(this);
        }
        
    }
    
    /**
     * Set by the two-argument setData and read by setOrder, which skips the status setup once and
     * then resets the flag.
     */
    private boolean isSimpleView = false;


    @Override
    public void onClick(View v) {
        if (mData != null) {
            if (v == stBtn) {
                // Listeners are tried in the order appointment, order, collection, and the tag is
                // cast to the first set listener's item type, so the owner should set only the
                // listener that matches the items it binds.
                if (appointListener != null && stBtn.getTag() != null) {
                    final MyOrderResponse.OrderItem info = (MyOrderResponse.OrderItem) stBtn.getTag();
                    // setAppoint stores this text under the st_btn0 key. It is empty for agent
                    // statuses other than 1, 2 and 4 and null for plain users, and in both cases
                    // the listener is called without a dialog.
                    String msg = (String) stBtn.getTag(R.id.st_btn0);
                    if (!TextUtils.isEmpty(msg)) {
                        AlertDialog dialog = new AlertDialog.Builder(getContext())
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setTitle("确认")
                                .setMessage(msg)
                                .setPositiveButton(android.R.string.yes,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                appointListener.onAppoint(info);
                                            }
                                        })
                                .setNegativeButton(android.R.string.no,
                                        new DialogInterface.OnClickListener() {
                                            // The negative button only closes the dialog, so the
                                            // appointment is not passed on.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                .create();
                        dialog.show();
                    } else {
                        appointListener.onAppoint(info);
                    }
                } else if (orderListener != null && stBtn.getTag() != null) {
                	MyFormResponse.FormItem info = (MyFormResponse.FormItem) stBtn.getTag();
                	orderListener.onOrder(info);
                } else if (collectListener != null && stBtn.getTag() != null) {
                	collectListener.onCancel((MyCollectionResponse.CollectInfo) stBtn.getTag());
                }
            } else if (v == comment) {
                // The comment screen is not opened when this row already sits inside it.
                if (!(getContext() instanceof UserCommentActivity)) {
                    UserCommentActivity.forward(getContext(), mData);
                }
            } else if (v == this) {
                // Order, form and collection items open the detail screen by houseId. A plain
                // HouseResponse uses id instead and first takes the global houseType.
                if (mData instanceof MyOrderResponse.OrderItem) {
                    HouseDetailActivity.forward(null, getContext(), String.valueOf(mData.houseId), mData);
                } else if (mData instanceof MyFormResponse.FormItem) {
                    HouseDetailActivity.forward(null, getContext(), String.valueOf(mData.houseId), mData);
                } else if (mData instanceof MyCollectionResponse.CollectInfo) {
                    HouseDetailActivity.forward(null, getContext(), String.valueOf(mData.houseId), mData);
                } else {
                    mData.houseType = AppConfig.houseType;
                    HouseDetailActivity.forward(null, getContext(), String.valueOf(mData.id), mData);
                }
            } else if(v == ll_diag) {
            	// The owner contact row dials mData.yezhuPhone.
            	orderListener.onDiag(mData.yezhuPhone);
            } else if(v == ll_diag_agent){
            	// Agents dial phone and other users dial userphone from the same row.
            	if (AppConfig.isAgent()) {
            		orderListener.onDiag(mData.phone);
            	} else {
            		orderListener.onDiag(mData.userphone);
            	}
            }
        }
    }

    /**
     * The flag is stored first because setData(data) goes on to setOrder, which reads it.
     */
    public void setData(HouseResponse data, boolean isSimpleView) {
        this.isSimpleView = isSimpleView;
        setData(data);
    }
    
    /**
     * Adds the monthly rent unit to the raw value: "2500" becomes "2500元/月", and a null price
     * becomes "null元/月".
     */
    private String formatReleasePrice(String price){
    	String result = "";
    	result = price + "元/月";
    	return result;
    }

    /**
     * Fills the shared views first, then picks the status setup by the item's exact class. mData
     * is assigned first so that clicks and setOrder see the new item.
     */
    public void setData(HouseResponse data) {
        mData = data;
        mNameTv.setText(data.title);
        // houseType 1 shows the unit price. Other types show the formatted rent when
        // isReleaseHouse is set and priceText otherwise.
        if (AppConfig.houseType == 1) {
            mPriceTv.setText(data.unitPriceText);
        } else {
        	mPriceTv.setText(AppConfig.isReleaseHouse ? 
        			formatReleasePrice(data.rent_price)
        			:data.priceText);
        }
        mIconIv.setImageURL(data.thumb_path);

        mLayoutTag.removeAllViews();
        int houseType = AppConfig.houseType;
        // Subclass items carry their own houseType, while a plain HouseResponse follows the global
        // one.
        if (data.getClass() != HouseResponse.class) {
            houseType = data.houseType;
        }

        if (houseType == 0) {
            mLayoutAttr.removeAllViews();

            HouseAttr tv = new HouseAttr(getContext());
            tv.setText(data.layout);
            mLayoutAttr.addView(tv);

            tv = new HouseAttr(getContext());
            tv.setText(data.areaText);
            mLayoutAttr.addView(tv);
            tv = new HouseAttr(getContext());
            // Floor 5 in a building with 18 floors shows as 5/18.
            tv.setText(data.floor + "/" + data.totalFloor);
            mLayoutAttr.addView(tv);
            mLayoutAttr.setVisibility(VISIBLE);
            
            //判断显示出售类型
            if(!TextUtils.isEmpty(data.launchType)){
            	mLaunchType.setVisibility(VISIBLE);
	            // Only "1" and "3" choose an icon. Any other value, like an empty one, hides the
	            // icon but keeps its space.
	            if("1".equals(data.launchType)){
	            	mLaunchType.setImageResource(R.drawable.sh_type1);
	            } else if("3".equals(data.launchType)){
	            	mLaunchType.setImageResource(R.drawable.sh_type3);
	            }else{
	            	mLaunchType.setVisibility(INVISIBLE);
	            }
            }else{
            	mLaunchType.setVisibility(INVISIBLE);
            }
        } else {
        	// For types other than 0 the icon is removed from the layout, while the attribute row
        	// only hides and keeps its space.
        	mLaunchType.setVisibility(GONE);
            mLayoutAttr.setVisibility(INVISIBLE);
        }

        fillTag(data.feature, mLayoutTag);

        // The branch is chosen by comparing the class exactly, not with instanceof, so a further
        // subclass of any of these types gets no status setup.
        if(data.getClass() == HouseResponse.class){
            if (TextUtils.isEmpty(data.label) || houseType != 0) {
                mLabel1.setVisibility(GONE);
                mLabel2.setVisibility(GONE);
                mLabel3.setVisibility(GONE);
            } else {
                // contains checks single characters, so a label of "13" shows tags 1 and 3, and
                // "123" shows all three.
                mLabel1.setVisibility(data.label.contains("1") ? VISIBLE : GONE);
                mLabel2.setVisibility(data.label.contains("2") ? VISIBLE : GONE);
                mLabel3.setVisibility(data.label.contains("3") ? VISIBLE : GONE);
            }
        }else if(data.getClass() == MyOrderResponse.OrderItem.class){
            MyOrderResponse.OrderItem info = (MyOrderResponse.OrderItem) data;
            setAppoint(info);
        }else if(data.getClass() == MyFormResponse.FormItem.class){
        	MyFormResponse.FormItem info = (MyFormResponse.FormItem)data;
        	setOrder(info);
        }else if(data.getClass() == MyCollectionResponse.CollectInfo.class){
        	MyCollectionResponse.CollectInfo info = (MyCollectionResponse.CollectInfo)data;
        	setCollectionInfo(info);
        }
    }
    
    /*
     * 格式化日期
     */
    private String formatTime(long time){
    	// A new formatter is made on each call; time is read as epoch milliseconds and shown in
    	// the device's default time zone as year-month-day hour:minute.
    	SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();  
        date.setTime(time);  
        return dateFormater.format(date);  
    }
    
    //初始化：设置各控件状态及数据
    private void setOrder(MyFormResponse.FormItem info){
        // The log message concatenates info.phone after the "info.number" text.
        LogUtils.i("areatext:"+info.areaText+"info.status:"+info.status+",info.createtime:"+info.createtime
        		+"info.number"+info.phone);
        
        //如果是相似房源显示
        if(isSimpleView){
        	// For the similar-house view this one bind leaves the status widgets untouched, and
        	// the flag is cleared so later binds set them up again.
        	isSimpleView = false;
        } else {
        	// Statuses of 0 or below, or above the length of the matching value table, leave every
        	// status widget as it was.
        	if (info.status > 0) {
                if (AppConfig.isAgent()) {
                    // 代理人
                    if (info.status <= MyFormResponse.FormItem.AGENT_ST_VALUE.length) {
                        // The label falls back to a fixed text when ownername is blank; otherwise
                        // the name goes after a prefix.
                        tv_ownname.setText(StringUtil.isBlank(info.ownername) ? "卖房客户" : "业主信息：" + info.ownername);
                        ll_diag.setOnClickListener(this);
                        tv_agentname.setText(StringUtil.isBlank(info.orderName) ? "买房客户 " : "买房客户：" + info.orderName);
                        ll_diag_agent.setOnClickListener(this);
                        // mData and info are the same object here, so the time is the order's own
                        // createtime.
                        tv_time.setText(formatTime(mData.createtime));
                        ll_diag.setOnClickListener(this);
                        // Agents see only a payment label, status 1 for paid and 2 for unpaid, and
                        // the button is hidden. Other statuses within range leave both widgets
                        // unchanged.
                        if (info.status == 1) {
                            stBtn.setVisibility(GONE);
                            stText.setText("已支付");
                            stText.setGravity(Gravity.CENTER);
                            stText.setTextColor(Color.RED);
                        } else if (info.status == 2) {
                            stBtn.setVisibility(GONE);
                            stText.setText("未支付");
                        }
                    }
                } else {

                    // 普通用户
                    if (info.status <= MyFormResponse.FormItem.ST_VALUE.length) {
                    	// When launchType is "1" the owner row is shown with its own dial target.
                    	// Any other type hides that row and keeps only the agent contact.
                    	if("1".equals(info.launchType)){
                    		ll_yezuinfo.setVisibility(VISIBLE);
	                    	tv_ownname.setText(StringUtil.isBlank(info.ownername) ? "买房客户" : "业主信息：" + info.ownername);
	                        ll_diag.setOnClickListener(this);
	                        tv_agentname.setText("专属经纪人：" + info.username);
	                        ll_diag_agent.setOnClickListener(this);
                    	}else{
                    		ll_yezuinfo.setVisibility(GONE);
 	                        tv_agentname.setText("专属经纪人：" + info.username);
 	                        ll_diag_agent.setOnClickListener(this);
                    	}
                        tv_time.setText(formatTime(mData.createtime));
                        if (info.status == 1) {
                            stBtn.setVisibility(GONE);
                            stText.setVisibility(View.VISIBLE);
                            stText.setText("已支付");
                            stText.setGravity(Gravity.CENTER);
                        } else if (info.status == 2) {
                            // Only unpaid orders get the transfer service button, tagged with the
                            // item so that onClick can pass it to the order listener.
                            stBtn.setVisibility(View.VISIBLE);
                            stBtn.setText("过户服务");
                            stBtn.setTag(info);
                            stText.setVisibility(View.VISIBLE);
                            stText.setText("未支付");
                            stText.setTextColor(Color.RED);
                            stText.setGravity(Gravity.CENTER);
                        }

                    }
                }
            }
        }

    }
    
    /**
     * 初始化：设置各控件状态、数据，处理响应事件
     * @param info
     */
    private void setAppoint(MyOrderResponse.OrderItem info){
        // Status n reads label n-1, because the label tables are indexed from status 1. For
        // example, agent status 2 shows AGENT_ST_LABEL[1] on the button with the viewing
        // confirmation text.
        if (info.status > 0) {
            if (AppConfig.isAgent()) {
                // 代理人
                if (info.status <= MyOrderResponse.OrderItem.AGENT_ST_VALUE.length) {
                    // For agents, statuses 3 and 5 show as plain text with no button and no stored
                    // message.
                    if(info.status == 3 || info.status == 5){
                        stBtn.setVisibility(GONE);
                        stText.setVisibility(VISIBLE);
                        stText.setText(MyOrderResponse.OrderItem.AGENT_ST_LABEL[info.status - 1]);
                    }else{
                        stBtn.setVisibility(View.VISIBLE);
                        stText.setVisibility(View.GONE);
                        stBtn.setText(MyOrderResponse.OrderItem.AGENT_ST_LABEL[info.status - 1]);
                        stBtn.setTag(info);
                        // Statuses without a case below keep the empty text, so their button calls
                        // the listener without confirmation.
                        String msg = "";
                        if (info.status == 1) {
                            msg = "是否确认预约？";
                        } else if (info.status == 2) {
                            msg = "是否确认带看？";
                        } else if (info.status == 4) {
                            msg = "意向确认后，此约看将转入订单中，是否继续？";
                        }

                        // The message goes under a second tag key so that the plain tag still
                        // holds the item.
                        stBtn.setTag(R.id.st_btn0, msg);
                    }
                }
            } else {
                // 普通用户
                if (info.status <= MyOrderResponse.OrderItem.ST_VALUE.length) {
                    // Only status 3 gives a plain user the action button and the comment button;
                    // every other status shows text and hides commenting.
                    if (info.status == 3) {
                        stBtn.setVisibility(View.VISIBLE);
                        stText.setVisibility(View.GONE);
                        stBtn.setText(MyOrderResponse.OrderItem.ST_LABEL[info.status - 1]);
                        stBtn.setTag(info);

                        comment.setVisibility(VISIBLE);
                        comment.setTag(info);
                    } else {
                        stBtn.setVisibility(View.GONE);
                        stText.setVisibility(View.VISIBLE);
                        stText.setText(MyOrderResponse.OrderItem.ST_LABEL[info.status-1]);

                        comment.setVisibility(GONE);
                    }

                }
            }
        }
    }
    
    /*
     * 设置房源收藏
     */
    public void setCollectionInfo(MyCollectionResponse.CollectInfo info){
    	
    	// A collection row always shows the cancel button, tagged with the item, which onClick
    	// passes to the collect listener.
    	stBtn.setVisibility(VISIBLE);
    	stText.setVisibility(GONE);
    	stBtn.setText("取消收藏");
    	stBtn.setTag(info);
    }


    /**
     * Static and independent of any row state. The global houseType, not the item's own, chooses
     * the tag style, and an empty or null feature hides the layout but keeps its space; "a,b" adds
     * two tags.
     */
    public static void fillTag(String feature, FlowLayout mLayoutTag) {
        if (!TextUtils.isEmpty(feature)) {
            mLayoutTag.removeAllViews();
            // split keeps empty pieces in the middle, so "a,,b" adds an empty tag, but it drops
            // trailing ones, so "a,b," adds two.
            String[] t = feature.split(",");
            if (AppConfig.houseType == 0) {
                for (String s : t) {
                    mLayoutTag.addView(new HouseTag(mLayoutTag.getContext(), s));
                }
            } else {
                for (String s : t) {
                    mLayoutTag.addView(new HouseTag(mLayoutTag.getContext(), s, true));
                }
            }
            mLayoutTag.setVisibility(VISIBLE);
        } else {
            mLayoutTag.setVisibility(INVISIBLE);
        }
    }
    
    //预约接口
    private AppointListener appointListener;
    // 订单服务接口
    private OrderListener orderListener;
    
    //取消收藏的接口
    private CollectListener collectListener;
    /**
     * onOrder receives the item of an unpaid order's button. onDiag receives the phone number that
     * onClick picks for the tapped contact row.
     */
    public interface OrderListener{
        void onOrder(MyFormResponse.FormItem info);
        void onDiag(String number);
    }
    
    public interface CollectListener{
    	void onCancel(MyCollectionResponse.CollectInfo entity);
    }
    
    public void setAppointListener(AppointListener appointListener) {
        this.appointListener = appointListener;
    }
    
    /**
     * Each setter keeps one listener of its kind, and a later call replaces the earlier one.
     */
    public void setOrderListener(OrderListener appointListener){
    	this.orderListener = appointListener;
    }
    
    public void setCollectListener(CollectListener listener){
    	this.collectListener = listener;
    }
    
}
