/*
 * Shows one onboarding page. The ext_guide_index argument picks the matching image, title and note
 * from three parallel arrays. newInstance builds the fragment with that argument, and initialize
 * reads it to fill the bound views.
 */
package com.lw.torrevik.fiagment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lw.commonsdk.base.BaseFragment
import com.lw.commonsdk.glide.GlideApp
import com.lw.torrevik.R
import com.lw.torrevik.databinding.FragmentGuideBinding

class GuideFragment : BaseFragment() {

    private lateinit var mBinding: FragmentGuideBinding

    /**
     * icon, title and notes are indexed together, so each holds four entries and a page index must
     * stay within 0 to 3.
     */
    private val icon = intArrayOf(
        R.mipmap.pic_guide_sports,
        R.mipmap.pic_guide_dial,
        R.mipmap.pic_guide_healthy,
        R.mipmap.pic_guide_fb
    )

    private val title = intArrayOf(
        R.string.public_choose_sport,
        R.string.public_custom_dial,
        R.string.public_pulse_test,
        R.string.public_feedback_help
    )

    private val notes = intArrayOf(
        R.string.public_choose_sport_more,
        R.string.public_dial_custom_switch,
        R.string.public_real_time_track_heart_and_bo,
        R.string.public_provide_professional_solutions
    )

    /**
     * This is an instance method that returns a new fragment, so a caller needs an existing
     * GuideFragment to call it.
     */
    fun newInstance(position: Int): Fragment {
        val fragment = GuideFragment()
        val bundle = Bundle()
        bundle.putInt("ext_guide_index", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding =  FragmentGuideBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // getInt returns 0 when the key is absent; an index above 3 throws
        // ArrayIndexOutOfBoundsException on the arrays below.
        val position = requireArguments().getInt("ext_guide_index")
        mBinding.tvTitle?.text = getString(title[position])
        mBinding.tvNotes?.text = getString(notes[position])
        GlideApp.with(this)
            .load(icon[position])
            .original()
            .into(mBinding.ivNotes)
    }
}
