/*
 * Loads banners from the CMS once, when the view model is created, and shows each banner's title
 * in a vertical list. The list is rebuilt from scratch on each new value, and a null value leaves
 * it empty. The view model outlives the view, so a recreated view gets the last banners at once
 * from the LiveData.
 */
package com.renbevia.sportsbooklightmodule.ui.home.banners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.renbevia.proxy.CmsClient
import com.renbevia.proxy.model.cms.Banner
import com.renbevia.sportsbooklightmodule.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class BannersViewModel(cms: CmsClient) : ViewModel() {
    val bannersLiveData = MutableLiveData<List<Banner>?>()

    init {
        // The TypeToken keeps the List<Banner> element type, which a plain class object would lose
        // to erasure.
        cms.get<List<Banner>>("banners", object : TypeToken<List<Banner>>() {}.type) { bannersLiveData.value = it }
    }
}

class BannersFragment : Fragment() {
    val viewModel: BannersViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        viewModel.bannersLiveData.observe(viewLifecycleOwner) { banners ->
            list.removeAllViews()
            banners.orEmpty().forEach { banner ->
                list.addView(inflater.inflate(R.layout.item_banner, list, false).apply {
                    findViewById<android.widget.TextView>(R.id.bannerTitleTextView).text = banner.title
                })
            }
        }
        return list
    }
}
