/*
 * Lets the user style a poster's slogan. It loads sport fonts and a color palette through the
 * request presenter, shows them in three lists, and forwards each choice to the hosting
 * PosterSharingActivity. Data arrives through renderShareImage, whose type decides which list it
 * fills, and each file passed to renderShareFontData is appended as an extra font entry. Every
 * list keeps a single selected item by remembering its last position, clearing that item's flag
 * and setting the new one. The host must be a PosterSharingActivity whose intent carries the sport
 * data, and the color adapters must exist before initialize attaches their listeners.
 */
package com.lw.module_share.fragment.kt

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.lw.commonsdk.base.BaseRequestFragment
import com.lw.commonsdk.contracts.CommonContract
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.contracts.kt.ShareContract
import com.lw.commonsdk.dialog.DialogRequestStatusView
import com.lw.commonsdk.interfaces.Callback
import com.lw.commonsdk.models.SportModel
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.module_share.R
import com.lw.module_share.activity.kt.PosterSharingActivity
import com.lw.module_share.adapter.kt.PosterSharingColorAdapter
import com.lw.module_share.adapter.kt.PosterSharingFontAdapter
import com.lw.module_share.databinding.ShareFragmentPosterFontColorBinding
import java.io.File

class PosterFontColorFragment : BaseRequestFragment<ShareContract.Presenter>(), ShareContract.View, CommonContract.View {

    /**
     * Set in onCreateView and dereferenced with !! everywhere else, so no code here may run before
     * the view is created.
     */
    private var mBinding: ShareFragmentPosterFontColorBinding?=null

    private var mCallback: Callback?=null

    override fun createRequestView(): RequestContract.View {
        // While a request runs, a dialog is shown on the host activity, labelled with the
        // downloading string.
        return DialogRequestStatusView(activity as ContextThemeWrapper?, StringUtils.getString(R.string.public_downloading))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding=ShareFragmentPosterFontColorBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Callback; any other context makes this cast throw
        // ClassCastException.
        mCallback=context as Callback
    }

    override fun getLayoutId(): Int {
        return R.layout.share_fragment_poster_font_color
    }

    /**
     * 交互类
     */
    private lateinit var mPosterSharingActivity: PosterSharingActivity

    /**
     * 公共类
     */
    private lateinit var mPresenter: CommonContract.Presenter

    /**
     * 字体适配器
     */
    private var mPosterSharingFontAdapter: PosterSharingFontAdapter?=null

    /**
     * 颜色适配器
     */
    private lateinit var mPosterSharingColorAdapter1: PosterSharingColorAdapter

    /**
     * Both color adapters are lateinit and are only assigned by renderShareImage with type 5.
     */
    private lateinit var mPosterSharingColorAdapter2: PosterSharingColorAdapter

    /**
     * 上一个颜色
     */
    private var mLastPosition1= 0

    /**
     * Selected positions start at 0, so item 0 of each list counts as the initial choice and a
     * first tap on it does nothing.
     */
    private var mLastPosition2= 0

    /**
     * 上一个item
     */
    private var mLastPosition= 0

    /**
     * 初始化字体数量
     */
    private var addFontNum=0

    override fun initialize(savedInstanceState: Bundle?) {
        // This presenter serves the font file downloads, and its results come back to this
        // fragment as its view.
        mPresenter= CommonContract.Presenter().also {
            it.mView=this
        }
        mPosterSharingActivity=activity as PosterSharingActivity
        // Row 1 sets the slogan color and row 2 the sport data color, as the two listeners below
        // show.
        mBinding!!.tvFontColor1.text=StringUtils.getString(R.string.public_share_font_color)+"1"
        mBinding!!.tvFontColor2.text=StringUtils.getString(R.string.public_share_font_color)+"2"
        // 获取字体颜色
        mRequestPresenter.getFontColor()
        // Throws if the intent lacks a SportModel under this key; its sportType picks which fonts
        // are requested.
        val sportModel = mPosterSharingActivity.intent.getSerializableExtra("sport_data") as SportModel
        // type=3 是运动字体
        mRequestPresenter.getResourceFile(sportModel.sportType, 3)
        // 输入监听
        mBinding!!.etFontContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Sends the whole current text on each change, so the poster slogan mirrors the field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {
                mPosterSharingActivity.setSloganText(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 口号颜色
        mPosterSharingColorAdapter1.setOnItemClickListener { adapter, _, position ->
            if(mLastPosition1==position) return@setOnItemClickListener
            (adapter.getItem(mLastPosition1) as PosterSharingModel).isSelect=false
            // The old item is unflagged and redrawn before the new one. For example, with 0
            // selected, tapping 3 clears item 0, sets the slogan color from item 3, flags it and
            // stores 3; tapping 3 again returns at once.
            adapter.notifyItemChanged(mLastPosition1)
            (adapter.getItem(position) as PosterSharingModel).also {
                mPosterSharingActivity.setSloganColor(it.color)
                it.isSelect=true
            }
            adapter.notifyItemChanged(position)
            mLastPosition1=position
        }

        // 运动数据颜色
        mPosterSharingColorAdapter2.setOnItemClickListener { adapter, _, position ->
            if(mLastPosition2==position) return@setOnItemClickListener
            (adapter.getItem(mLastPosition2) as PosterSharingModel).isSelect=false
            // Same selection steps as the slogan list, but the chosen color goes to the sport
            // data.
            adapter.notifyItemChanged(mLastPosition2)
            (adapter.getItem(position) as PosterSharingModel).also {
                mPosterSharingActivity.setSportDataColor(it.color)
                it.isSelect=true
            }
            adapter.notifyItemChanged(position)
            mLastPosition2=position
        }
    }

    /**
     * The type says what the entities are: 3 a ready font list, 4 fonts that may need their files
     * fetched, 5 the color palette for both color rows.
     */
    override fun renderShareImage(entities: MutableList<PosterSharingModel>, type: Int) {
        when(type){
            3->{
                mPosterSharingFontAdapter=PosterSharingFontAdapter(entities)
                mBinding!!.recyclerView.adapter=mPosterSharingFontAdapter
            }
            4->{
                // Starts empty, so only entries with text are shown at once.
                mPosterSharingFontAdapter=PosterSharingFontAdapter(ArrayList())
                entities.forEach {
                    // 有文本的直接添加,有字体文件路径的下载字体文件
                    if(!StringUtils.isEmpty(it.content)){
                        mPosterSharingFontAdapter!!.addData(it)
                    }
                    // An entry can have both text and a file path; then it is shown and its file
                    // is also fetched, passing 5 and an empty list.
                    if(!StringUtils.isEmpty(it.fontFilePath)){
                        // 下载字体文件
                        mPresenter.downloadFile(it.fontFilePath,it.fontFileName,5, ArrayList())
                    }
                }
                mBinding!!.recyclerView.adapter=mPosterSharingFontAdapter
            }
            5->{
                // 颜色
                mPosterSharingColorAdapter1=PosterSharingColorAdapter(entities)
                // Both color rows are built from the same entities.
                mPosterSharingColorAdapter2=PosterSharingColorAdapter(entities)
                mBinding!!.recyclerView1.adapter=mPosterSharingColorAdapter1
                mBinding!!.recyclerView2.adapter=mPosterSharingColorAdapter2
            }
        }

        // 字体样式
        mPosterSharingFontAdapter?.setOnItemClickListener { adapter, _, position ->
            if(mLastPosition==position) return@setOnItemClickListener
            (adapter.getItem(mLastPosition) as PosterSharingModel).isSelect=false
            // Attached after every render, so a type 5 render re-registers it on the font adapter
            // built earlier, if one exists; the chosen typeface goes to the slogan.
            adapter.notifyItemChanged(mLastPosition)
            (adapter.getItem(position) as PosterSharingModel).also {
                mPosterSharingActivity.setSloganTypeface(it.typeface)
                it.isSelect=true
            }
            adapter.notifyItemChanged(position)
            mLastPosition=position
        }
    }

    /**
     * Each file given here becomes one more font entry, appended after the existing ones, with its
     * typeface loaded from that path. The font adapter must already exist, and
     * Typeface.createFromFile throws if the file cannot be read as a font.
     */
    override fun renderShareFontData(file: File?) {
        if(StringUtils.isEmpty(file.toString()))return
        val content = listOf("BB", "CC", "DD", "EE", "FF")
        // The label is chosen by current size minus one, kept within the five labels. With 2
        // entries already present, the new font gets "CC".
        mPosterSharingFontAdapter!!.addData(PosterSharingModel(
            3,
            Typeface.createFromFile(file.toString()),
            content[(mPosterSharingFontAdapter!!.data.size-1).coerceIn(0, content.lastIndex)],
            false))
    }
}
