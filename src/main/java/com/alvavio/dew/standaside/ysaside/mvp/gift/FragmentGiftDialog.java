/*
 * Shows a bottom-anchored dialog where the user picks one of two sides (blue or red) and a gift
 * from a paged grid, then reports the choice through OnDialogGridViewClickListener. newInstance
 * packs the order bean and the two side labels into arguments. onCreateDialog builds the window,
 * then initView reads those arguments, builds the gift list from three parallel resource arrays
 * and calls setview and setviewpage. Gift selection lives in the shared catogarys list: a grid tap
 * flags one Gift and rebuilds every page, staying on the tapped page. The side to submit is held
 * in select, which starts at the order's existing side and can be changed by tapping only when no
 * side is supported yet.
 */
package com.alvavio.dew.standaside.ysaside.mvp.gift;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alvavio.base.utils.NumberUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.standaside.details.mvp.entity.CheckOrderBean;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentGiftDialog extends DialogFragment {

    private Dialog dialog;

    /**
     * Index of the pager page to show after a rebuild; grid taps set it and initView resets it to
     * 0.
     */
    private int page = 0;
    /**
     * Side already supported, taken from the order's goods flag; setview treats 1 as blue, 2 as
     * red and 0 as none.
     */
    private int suport=0;
    /**
     * Side sent with tp_btn; equals suport unless suport is 0 and the user taps a side.
     */
    private int select=0;
    /**
     * Last gift tapped in the grid; tp_btn does nothing while this is null.
     */
    private Gift selectgift=null;
    /**
     * Holds only the adapter built last in initViewPager; the full set is in giftGridViewAdapters.
     */
    GiftGridViewAdapter myGridViewAdapter;//自定义GirdView适配器
    private LayoutInflater layoutInflater;
    private ViewPager vp;

    private RadioGroup radio_group;
    private List<View> gridViews; //将GridView作为ViewPager的item

    private List<GiftGridViewAdapter> giftGridViewAdapters;

    private TextView db_num,dp_num,tp_btn,ghzy_btn;

    private LinearLayout gift_blue_viewpoint_ll,gift_red_viewpoint_ll;
    private ImageView gift_blue_viewpoint_img,gift_red_viewpoint_img,gift_introduce_btn;
    private TextView gift_blue_viewpoint_txt,gift_red_viewpoint_txt;
    private Context context;

    private CheckOrderBean checkOrderBean;

    private String[] catogary_names;
    private String[] catogary_money_names;
    private int[] catogary_resourceIds;
    /**
     * All gifts in resource order, shared by every page adapter, which index into it with
     * page*8+position.
     */
    private ArrayList<Gift> catogarys;

    private String blueViewpoint,redViewpoint;

    private TextBannerView tv_banner;

    public OnDialogGridViewClickListener onDialogGridViewClickListener;
    /**
     * Updated on page change, but rebuilds restore the page from page, not from this field.
     */
    private int viewpagePosition=0;

    @SuppressLint("ValidFragment")
    public FragmentGiftDialog(Context context) {
        // The context stored here is replaced again by onAttach once the fragment attaches.
        this.context = context;
    }

    public FragmentGiftDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Refreshes the context so toasts and resource lookups use the attached host.
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the dialog window created next supplies the layout.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.common_gift_dialog_layout, null, false);
        // Must run before returning, since initDialogStyle creates the dialog field that this
        // method returns.
        initDialogStyle(view);
        initView(view);
        return dialog;
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments the dialog is returned with no data bound and no click handlers set.
        if (bundle == null) {
            return;
        }
        checkOrderBean= (CheckOrderBean) bundle.getSerializable("checkOrderBean");
        blueViewpoint=bundle.getString("blue");
        redViewpoint=bundle.getString("red");
        // Expects checkOrderBean in the arguments; the supported side comes from its goods flag.
        suport=checkOrderBean.getGoodsFlag();
        select=suport;
        layoutInflater=getActivity().getLayoutInflater();
        vp= (ViewPager) view.findViewById(R.id.view_pager);
        radio_group= (RadioGroup) view.findViewById(R.id.radio_group);

        gift_blue_viewpoint_ll= (LinearLayout) view.findViewById(R.id.gift_blue_viewpoint_ll);
        gift_blue_viewpoint_img= (ImageView) view.findViewById(R.id.gift_blue_viewpoint_img);
        gift_blue_viewpoint_txt = (TextView) view.findViewById(R.id.gift_blue_viewpoint_txt);

        gift_red_viewpoint_ll= (LinearLayout) view.findViewById(R.id.gift_red_viewpoint_ll);
        gift_red_viewpoint_img= (ImageView) view.findViewById(R.id.gift_red_viewpoint_img);
        gift_red_viewpoint_txt = (TextView) view.findViewById(R.id.gift_red_viewpoint_txt);

        gift_introduce_btn= (ImageView) view.findViewById(R.id.gift_introduce_btn);
        tv_banner= (TextBannerView) view.findViewById(R.id.tv_banner);

        db_num = (TextView) view.findViewById(R.id.db_num);
        dp_num = (TextView) view.findViewById(R.id.dp_num);
        tp_btn= (TextView) view.findViewById(R.id.tp_btn);
        ghzy_btn= (TextView) view.findViewById(R.id.ghzy_btn);

        // The three arrays are parallel by index; the loop below runs over the money names and
        // reads names and icon ids at the same index, so those two arrays must be at least as
        // long.
        catogary_money_names=getResources().getStringArray(R.array.catogary_meney);

        catogary_names=getResources().getStringArray(R.array.catogary_names);
        TypedArray arrays = getResources().obtainTypedArray(R.array.catogary_resourceIds);
        catogary_resourceIds=new int[arrays.length()];
        for (int i=0; i<arrays.length(); i++){
            catogary_resourceIds[i] = arrays.getResourceId(i, 0);
        }

        catogarys =new ArrayList<>();
         for(int i=0;i<catogary_money_names.length;i++){
             Gift catogary=new Gift();
             // When the order has a vote, only the first gift is marked free; for example, with 10
             // gifts and isVote 1, gift 0 gets isfree 1 and gifts 1 to 9 get 0.
             if(checkOrderBean.getIsVote()==1){
                 if(i==0){
                     catogary.isfree=1;
                 }else{
                     catogary.isfree=0;
                 }
             }else{
                 catogary.isfree=0;
             }
             catogary.name=catogary_money_names[i];
             catogary.giftName=catogary_names[i];
             catogary.giftType=catogary_resourceIds[i];
             catogarys.add(catogary);
        }

        setview();

        page = 0;
        setviewpage();

    }

    /**
     * Fills the side labels, counters and banner, highlights the side already supported, and wires
     * every button.
     */
    private void setview(){
        gift_blue_viewpoint_txt.setText(blueViewpoint);

        gift_red_viewpoint_txt.setText(redViewpoint);

        dp_num.setText(checkOrderBean.getAnswerTicket()+"");
        db_num.setText(checkOrderBean.getRemain_db()+"");

        List<String> datas = new ArrayList<>();
        // Banner line showing this period's spend over a fixed 5000, with 0 when the user price is
        // empty.
        datas.add("本期消费(元): "+(TextUtils.isEmpty(checkOrderBean.getUserPrice())?"0":""+NumberUtils.delZero(checkOrderBean.getUserPrice()))+"/5000");
        datas.add("本期投票: "+checkOrderBean.getTotalTicket());
        tv_banner.setDatas(datas);
        // Clears both sides first so only the supported side is highlighted below.
        resetSelect();
        // Two independent checks; at most one matches because suport holds a single value.
        if(suport==1){
            gift_blue_viewpoint_ll.setBackground(context.getResources().getDrawable(R.drawable.shap_select_blue));
            gift_blue_viewpoint_img.setBackground(context.getResources().getDrawable(R.mipmap.tp_dialog_select));
            gift_blue_viewpoint_txt.setTextColor(context.getResources().getColor(R.color.white));
        }if(suport==2){
            gift_red_viewpoint_ll.setBackground(context.getResources().getDrawable(R.drawable.shap_select_red));
            gift_red_viewpoint_img.setBackground(context.getResources().getDrawable(R.mipmap.tp_dialog_select));
            gift_red_viewpoint_txt.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The change-side button looks active only when a side is already supported.
        if(suport==1||suport==2){
            ghzy_btn.setBackground(context.getResources().getDrawable(R.drawable.shap_tp_btn));
            ghzy_btn.setTextColor(context.getResources().getColor(R.color.main2b1104));
        }else{
            ghzy_btn.setBackground(context.getResources().getDrawable(R.drawable.shap_ghzy_btn));
            ghzy_btn.setTextColor(context.getResources().getColor(R.color.unselect_txt));
        }

        gift_blue_viewpoint_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A side tap changes select only while nothing is supported; tapping the other
                // side after supporting shows a toast, and tapping the supported side does
                // nothing.
                if(suport==0){
                    resetSelect();
                    gift_blue_viewpoint_ll.setBackground(context.getResources().getDrawable(R.drawable.shap_select_blue));
                    gift_blue_viewpoint_img.setBackground(context.getResources().getDrawable(R.mipmap.tp_dialog_select));
                    gift_blue_viewpoint_txt.setTextColor(context.getResources().getColor(R.color.white));
                    select=1;
                }else if(suport!=1){
                    Toast.makeText(context,"只能选择一方",Toast.LENGTH_SHORT).show();
                }

            }
        });

        gift_red_viewpoint_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(suport==0) {
                    resetSelect();
                    gift_red_viewpoint_ll.setBackground(context.getResources().getDrawable(R.drawable.shap_select_red));
                    gift_red_viewpoint_img.setBackground(context.getResources().getDrawable(R.mipmap.tp_dialog_select));
                    gift_red_viewpoint_txt.setTextColor(context.getResources().getColor(R.color.white));
                    select=2;
                }else if(suport!=2){
                    Toast.makeText(context,"只能选择一方",Toast.LENGTH_SHORT).show();
                }
            }
        });


        ghzy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing sides is offered only after the user has already supported a side.
                if(suport==1||suport==2){
                    showChangeSupportDialog();
                }else{
                    Toast.makeText(context,"请先投票",Toast.LENGTH_SHORT).show();
                }
            }
        });



        tp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission needs a side and a gift; with no listener set, the tap is silently
                // ignored.
                if(select==0){
                    Toast.makeText(context,"请您选择一方进行支持",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(selectgift==null){
                    return;
                }
                if(onDialogGridViewClickListener!=null){
                    onDialogGridViewClickListener.click(selectgift, select);

                }
            }
        });
        gift_introduce_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GiftHintDialog(context).show();
            }
        });

    }

    /**
     * 是否更改支持
     */
    private void showChangeSupportDialog() {
        // A confirm tap closes the prompt and calls changeSupport; the prompt itself does not
        // change suport or select.
        final ChangeSupportDialog dlg = new ChangeSupportDialog(context);
        dlg.setOnClickBottomListener(new ChangeSupportDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dlg.dismiss();
                if(onDialogGridViewClickListener!=null){
                    onDialogGridViewClickListener.changeSupport();
                }
            }

            @Override
            public void onNegtiveClick() {
                dlg.dismiss();
            }
        }).show();
    }


    /**
     * Puts both side panels back to the unselected look; callers then highlight the chosen side.
     */
    private void resetSelect(){
        gift_blue_viewpoint_ll.setBackground(context.getResources().getDrawable(R.drawable.shap_unselect_viewpoint));
        gift_blue_viewpoint_img.setBackground(context.getResources().getDrawable(R.mipmap.tp_dialog_unselect));
        gift_blue_viewpoint_txt.setTextColor(context.getResources().getColor(R.color.unselect_txt));

        gift_red_viewpoint_ll.setBackground(context.getResources().getDrawable(R.drawable.shap_unselect_viewpoint));
        gift_red_viewpoint_img.setBackground(context.getResources().getDrawable(R.mipmap.tp_dialog_unselect));
        gift_red_viewpoint_txt.setTextColor(context.getResources().getColor(R.color.unselect_txt));

    }

    /**
     * Splits gifts into pages of eight: 19 gifts give ceil(19/8.0) = 3.0 pages and a remainder of
     * 3, while 16 gifts give 2.0 pages and remainder 0.
     */
    private void setviewpage(){
        if(catogarys.size()>0){
            Log.e("glj*----catogarys",catogarys.size()+"");
            double count=Math.ceil(catogarys.size()/8.0);
            Log.e("glj*----catogarys-count",count+"");
            int endcount=catogarys.size()%8;
            // Clears the page dots, because each grid tap rebuilds the pager and would otherwise
            // add duplicate dots.
            radio_group.removeAllViews();
            // The double page count is turned into text by NumberUtils.delZero and then parsed to
            // an int by Integer.valueOf.
            initViewPager(Integer.valueOf(NumberUtils.delZero(count)),endcount);
        }
    }

    /**
     * Rebuilds every page, adapter and dot from scratch; it runs again after each grid tap so
     * selection backgrounds refresh on all pages.
     */
    public void initViewPager(int count,int endcount) {
        gridViews = new ArrayList<>();
        giftGridViewAdapters = new ArrayList<>();
        Log.e("glj*----count",count+"");
        Log.e("glj*----endcount",endcount +"");
        for (int i = 0; i < count; i++) {
            Log.e("glj----i",i+"");
            GridView gridView = (GridView) layoutInflater.inflate(R.layout.grid_fragment_home, null); //创建一个GridView

            // The last page holds the remainder, or a full eight when the gift count is an exact
            // multiple of eight.
            if(i==count-1){
                if(endcount==0){
                    myGridViewAdapter = new GiftGridViewAdapter(getActivity(),i, 8);
                }else {
                    myGridViewAdapter = new GiftGridViewAdapter(getActivity(),i, endcount);
                }

            }else {
                myGridViewAdapter = new GiftGridViewAdapter(getActivity(),i, 8);
            }

            gridView.setAdapter(myGridViewAdapter);  //设置GridView的适配器


            // Each adapter gets the whole list and uses its own page index as the offset into it.
            myGridViewAdapter.setGifts(catogarys);
            myGridViewAdapter.setOnGridViewClickListener(new GiftGridViewAdapter.OnGridViewClickListener() {

                @Override
                public void click(int page, int count, int position, Gift catogary) {
                    selectgift =catogary;
                    FragmentGiftDialog.this.page = page;

                    for(int j=0;j<catogarys.size();j++){
                        // Maps the tapped cell to its list index: page 1, position 2 gives 1*8+2 =
                        // 10, and every other gift is cleared so only one stays selected.
                        int savep=page*8+position;
                        if(j==savep){
                            catogarys.get(savep).setIsselect(true);
                        }else{
                            catogarys.get(j).setIsselect(false);
                        }
                    }
                    // Rebuilds all pages so the new selection background shows everywhere.
                    setviewpage();
                }

            });//注册点击事件

            gridViews.add(gridView);    //添加到List中
            giftGridViewAdapters.add(myGridViewAdapter);

            // One page-indicator dot per page, 10 by 10 pixels with a 10-pixel right margin.
            RadioButton rb = new RadioButton(context);
            rb.setBackground(context.getResources().getDrawable(R.drawable.bg_radio));//设置RadioButton的背景图片
            rb.setButtonDrawable(0);//设置按钮的样式
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
            params.rightMargin = 10;//设置右边距
            radio_group.addView(rb, i, params);//在RadioGruop中动态添加RadioButton
        }

        //让第一个RadioButton为选中状态
        ((RadioButton)radio_group.getChildAt(0)).setChecked(true);

        // Each page's GridView serves as its own key, which is why isViewFromObject compares by
        // identity.
        vp.setAdapter(new PagerAdapter() { //设置ViewPager的设配器
            //获取vp中的item数量
            @Override
            public int getCount() {
                return gridViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            //销毁item
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view from the container but keeps it in gridViews, so
                // instantiateItem can add it back later.
                container.removeView(gridViews.get(position));
            }

            //初始化item
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(gridViews.get(position));
                return gridViews.get(position);
            }
        });

        // Clears earlier listeners so repeated rebuilds do not stack duplicates.
        vp.clearOnPageChangeListeners();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewpagePosition=position;
                //当页面被选中的时候，让相应的RadioButton也处于选中状态
                ((RadioButton)radio_group.getChildAt(position)).setChecked(true);
            }

            //页面处于正被选中或者滑动的过程中
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // 页面在滚出滚进的情况时，就会回调这个方法。
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Returns to the page that was tapped, so a rebuild does not jump back to the first page.
        vp.setCurrentItem(page);
    }

    /**
     * Packs the labels and order bean into the arguments that initView reads; the side it shows
     * comes from the bean's goods flag.
     */
    public static final FragmentGiftDialog newInstance(Context context,String blueViewpoint,String redViewpoint,int suport,CheckOrderBean checkOrderBean) {
        FragmentGiftDialog dialog = new FragmentGiftDialog(context);
        Bundle bundle = new Bundle();
        bundle.putInt("support", suport);
        bundle.putSerializable("checkOrderBean", checkOrderBean);
        bundle.putString("blue", blueViewpoint);
        bundle.putString("red", redViewpoint);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public FragmentGiftDialog setOnGridViewClickListener(OnDialogGridViewClickListener onGridViewClickListener) {
        this.onDialogGridViewClickListener = onGridViewClickListener;
        return this;
    }
    /**
     * click receives the chosen gift and side 1 or 2; changeSupport fires after the user confirms
     * the change prompt.
     */
    public interface OnDialogGridViewClickListener {
        /**
         * 点击回调
         *
         * @param gift
         * @param select
         */
        void click(Gift gift,int select);

        void changeSupport();
    }

    private void initDialogStyle(View view) {
        dialog = new Dialog(getActivity(), R.style.CustomGiftDialog);
        // 去掉Dialog的title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置Content前设定
        dialog.setContentView(view);
        // The window feature is requested before setContentView, which Android requires; the
        // window is then pinned to the bottom at full width.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置位置
        lp.gravity = Gravity.BOTTOM;
        //设置宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner animates only while the dialog is resumed and stops again in onStop.
        tv_banner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();

        tv_banner.stopViewAnimator();
    }
}
