/*
 * Lets the user pick a country from a list that the presenter loads, and returns the choice to the
 * calling screen. The country id from the intent goes to the presenter, which answers through
 * renderCountryList. That list is kept for search filtering and is also shown in the adapter.
 * Typing filters the kept list by name, and clearing the box asks the presenter for the list
 * again. The side bar scrolls to a position the presenter computes for a letter, and tapping a
 * selectable row closes the screen with that entity as the result.
 */
package com.lw.torrevik.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lw.commonsdk.base.BaseRequestActivity
import com.lw.commonsdk.contracts.kt.CountryContract
import com.lw.commonsdk.entities.CountryEntity
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.weight.CustomSideBar
import com.lw.torrevik.R
import com.lw.torrevik.adapter.CountryAdapter
import com.lw.torrevik.databinding.ActivityCoutrySettingBinding
import java.io.Serializable

class CountrySettingActivity : BaseRequestActivity<CountryContract.Presenter>() ,CountryContract.View, OnItemClickListener{

    private lateinit var mBinding : ActivityCoutrySettingBinding

    private lateinit var mLinearLayoutManager : LinearLayoutManager

    private lateinit var mCountryAdapter : CountryAdapter

    /**
     * Position of the last side-bar jump; the presenter gets it as a starting point for the next
     * letter lookup, and each result replaces it.
     */
    private var mLastIndex = 0

    /**
     * One buffer is reused for every search: each non-blank query clears and refills it, then
     * hands it to the adapter.
     */
    private lateinit var mSearchEntity : MutableList<CountryEntity>

    /**
     * Full list from the latest renderCountryList call; it starts empty, so a query typed before
     * the first load matches nothing.
     */
    private var mCountryEntities : List<CountryEntity> = listOf()

    override fun getLayoutID(): Int {
        return R.layout.activity_coutry_setting
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding = ActivityCoutrySettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.includeTitle.tvTitle.setText(getString(R.string.public_select_region))
        mBinding.includeTitle.ivBack.setOnClickListener{
            onBackPressed()
        }
        mLinearLayoutManager = LinearLayoutManager(this)
        mCountryAdapter = CountryAdapter()
        mCountryAdapter.setOnItemClickListener(this)
        mBinding.recyclerView.let {
            it.layoutManager = mLinearLayoutManager
            it.adapter = mCountryAdapter
        }
        // Defaults to 0 when the caller passes no id; the same value is sent again each time the
        // search box is cleared.
        val countryId = intent.getIntExtra("ext_country_id", 0)
        mRequestPresenter.getCountry(countryId)
        mSearchEntity = mutableListOf<CountryEntity>()
        mBinding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString().trim().lowercase()
                // Text made only of spaces is blank after trimming, so it reloads the whole list
                // from the presenter instead of reusing mCountryEntities.
                if (StringUtils.isEmpty(content)){
                    mRequestPresenter.getCountry(countryId)
                }else{
                    // Filtering runs over the complete list last loaded, not what the adapter
                    // currently shows.
                    mSearchEntity.clear()
                    for (item in mCountryEntities){
                        // In Chinese the query is matched against nameCn unchanged. English names
                        // are lowercased to match the lowercased query, so "GER" becomes "ger" and
                        // finds "Germany".
                        if (DateUtil.isChinese()){
                            if (item.nameCn.contains(content)){
                                mSearchEntity.add(item)
                            }
                        }else{
                            if (item.nameEn.lowercase().contains(content)){
                                mSearchEntity.add(item)
                            }
                        }
                    }
                    mCountryAdapter.setList(mSearchEntity)
                }
            }

        })
        mBinding.customSideBar.setOnLetterChangeListener(object : CustomSideBar.OnLetterChangeListener{
            override fun onLetterChange(letter: String?) {
                val position = mRequestPresenter.getLetterPosition(mLastIndex, letter, mCountryAdapter.data)
                // Offset 0 puts the found row at the top of the visible list.
                mLinearLayoutManager.scrollToPositionWithOffset(position, 0)
                mLastIndex = position
            }

            override fun onReset() {

            }

        })
        mBinding.tvCancel.setOnClickListener{
            mBinding.etSearch.setText(null)
            KeyboardUtils.hideSoftInput(mBinding.etSearch)
        }
    }

    override fun renderCountryList(entities: List<CountryEntity>) {
        mCountryEntities = entities
        mCountryAdapter.setList(entities)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.getItem(position) as CountryEntity
        // Rows with itemType 0 do nothing when tapped and do not close the screen.
        if (entity.itemType == 0){
            return
        }
        val intent = Intent()
        intent.putExtra("ext_country", entity as Serializable)
        // The caller reads the chosen entity from the "ext_country" extra under result code 15.
        setResult(15, intent)
        finish()
    }
}
