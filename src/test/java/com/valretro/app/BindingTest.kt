/*
 * Checks that each of three routes to a binding fills every view field and makes the root the
 * rlContainer, for two layouts. It also checks that binding a view tagged for another layout, or
 * carrying no tag, is refused.
 */
package com.valretro.app

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.valretro.app.databinding.ItemSVideo1Binding
import com.valretro.app.databinding.ItemSVideoBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun itemSVideoBindsEveryView() {
        // The routes are the typed inflate, DataBindingUtil.inflate resolving the class by layout
        // id through the merged mapper, and bind on a view inflated without binding, found by its
        // root's layout tag.
        for (b in listOf(
            ItemSVideoBinding.inflate(inflater),
            DataBindingUtil.inflate(inflater, R.layout.item_s_video, null, false),
            ItemSVideoBinding.bind(inflater.inflate(R.layout.item_s_video, null)),
        )) {
            listOf(b.controller, b.ivCover, b.ivPlay, b.likeview).forEach(::assertNotNull)
            // The layout's root is the RelativeLayout itself, so root and rlContainer are one
            // object.
            assertSame(b.root, b.rlContainer)
        }
    }

    @Test
    fun itemSVideo1BindsEveryView() {
        for (b in listOf(
            ItemSVideo1Binding.inflate(inflater),
            DataBindingUtil.inflate(inflater, R.layout.item_s_video1, null, false),
            ItemSVideo1Binding.bind(inflater.inflate(R.layout.item_s_video1, null)),
        )) {
            listOf(b.adTxt, b.animationView, b.autoLinkTextView, b.btnAdClose, b.btnAdJump, b.ivAd, b.ivComment,
                b.ivCover, b.ivFocus, b.ivHead, b.ivLike, b.ivPlay, b.ivShare, b.likeview, b.rlLike, b.tvCommentcount,
                b.tvLikecount, b.tvNickname, b.tvSharecount, b.vName, b.vSmallAd).forEach(::assertNotNull)
            assertSame(b.root, b.rlContainer)
        }
    }

    @Test
    fun mapperRefusesWrongOrMissingTag() {
        val view = inflater.inflate(R.layout.item_s_video1, null)
        // Puts item_s_video's tag on an item_s_video1 view, so ItemSVideo1Binding must refuse it
        // rather than read the wrong views.
        view.tag = "layout/item_s_video_0"
        assertThrows(IllegalArgumentException::class.java) { ItemSVideo1Binding.bind(view) }
        view.tag = null
        // With no tag at all, the failure carries this exact message.
        assertEquals("view must have a tag", assertThrows(RuntimeException::class.java) { ItemSVideo1Binding.bind(view) }.message)
    }
}
