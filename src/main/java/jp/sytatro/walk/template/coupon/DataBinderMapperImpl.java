/*
 * Maps this module's layout resource ids and layout tags to data binding classes. getDataBinder
 * first turns a resource id into a local index from 1 to 9 through layoutIds, then checks the root
 * view's tag string before building the binding. getLayoutId goes the other way, from tag to
 * resource id. Unknown ids yield null or 0, and collectDependencies lists the further mappers this
 * one depends on.
 */
package jp.sytatro.walk.template.coupon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.coupon.nav.CouponLayoutIds;

import binding.ActivityCouponDetailBinding2;
import binding.ActivityCouponListBinding2;
import binding.FragmentCouponDetailBinding2;
import binding.FragmentCouponListBinding;
import binding.FragmentCouponPagerBinding;
import binding.PhotoFrameBinding;
import binding.ScrollTextBinding;
import binding.RallyContentBindingImpl;
import binding.GuidelineBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Maps resource id to local index. SparseIntArray.get returns 0 for a missing key, which is
	 * why the indices start at 1 and lookups test for a value greater than zero.
	 */
	private static final SparseIntArray layoutIds = new SparseIntArray(9);

	static {
		layoutIds.put(CouponLayoutIds.ACTIVITY_COUPON_DETAIL, 1);
		layoutIds.put(CouponLayoutIds.ACTIVITY_COUPON_LIST, 2);
		layoutIds.put(CouponLayoutIds.FRAGMENT_COUPON_DETAIL, 3);
		layoutIds.put(CouponLayoutIds.FRAGMENT_COUPON_LIST, 4);
		layoutIds.put(CouponLayoutIds.FRAGMENT_COUPON_PAGER, 5);
		layoutIds.put(CouponLayoutIds.FRAGMENT_COUPON_PARENT, 6);
		layoutIds.put(CouponLayoutIds.FRAGMENT_COUPON_TERMS_OF_USE, 7);
		layoutIds.put(CouponLayoutIds.FRAGMENT_COUPON_USE, 8);
		layoutIds.put(CouponLayoutIds.ITEM_COUPON, 9);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		// A fresh list and fresh mapper instances are built on every call. The capacity of 4
		// matches the four entries added.
		final ArrayList<DataBinderMapper> result = new ArrayList<>(4);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
		result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
		result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// Example: a resource id that is not in the table gives 0, so the branch is skipped and
		// null is returned. ACTIVITY_COUPON_LIST gives 2 and selects case 2.
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// Known layouts must carry a tag, so a missing tag throws instead of returning null.
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId) {
				case 1:
					// The tag must equal this exact string, including the _0 suffix. Any other tag
					// on a known layout throws IllegalArgumentException rather than falling
					// through to null.
					if ("layout/activity_coupon_detail_0".equals(tag)) {
						return new ActivityCouponDetailBinding2(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_coupon_detail is invalid. Received: " + tag);
				case 2:
					if ("layout/activity_coupon_list_0".equals(tag)) {
						return new ActivityCouponListBinding2(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
				case 3:
					if ("layout/fragment_coupon_detail_0".equals(tag)) {
						return new FragmentCouponDetailBinding2(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
				case 4:
					if ("layout/fragment_coupon_list_0".equals(tag)) {
						return new FragmentCouponListBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
				case 5:
					if ("layout/fragment_coupon_pager_0".equals(tag)) {
						return new FragmentCouponPagerBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_coupon_pager is invalid. Received: " + tag);
				case 6:
					if ("layout/fragment_coupon_parent_0".equals(tag)) {
						// The binding class name differs from the layout name here. Only this tag
						// check ties fragment_coupon_parent to PhotoFrameBinding.
						return new PhotoFrameBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_coupon_parent is invalid. Received: " + tag);
				case 7:
					if ("layout/fragment_coupon_terms_of_use_0".equals(tag)) {
						return new ScrollTextBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_coupon_terms_of_use is invalid. Received: " + tag);
				case 8:
					if ("layout/fragment_coupon_use_0".equals(tag)) {
						return new RallyContentBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_coupon_use is invalid. Received: " + tag);
				case 9:
					if ("layout/item_coupon_0".equals(tag)) {
						return new GuidelineBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
		// This overload returns null in every case. It only throws when the array is non-empty,
		// the layout id is known and the first view has no tag. Example: a null array or an
		// unknown id skips both checks and gives null.
		if (view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() == null) {
			if (view != null && view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// Null and unknown tags both map to 0, matching the missing-key result of layoutIds.
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * This is a holder class. Its map is filled when the class is first used, which is the first
	 * getLayoutId call with a non-null tag, not when the outer class loads.
	 */
	private abstract static class LayoutTagLookup {
		final static HashMap<String, Integer> layoutIdsByTag;

		static {
			layoutIdsByTag = new HashMap<>(9);
			layoutIdsByTag.put("layout/activity_coupon_detail_0", CouponLayoutIds.ACTIVITY_COUPON_DETAIL);
			layoutIdsByTag.put("layout/activity_coupon_list_0", CouponLayoutIds.ACTIVITY_COUPON_LIST);
			layoutIdsByTag.put("layout/fragment_coupon_detail_0", CouponLayoutIds.FRAGMENT_COUPON_DETAIL);
			layoutIdsByTag.put("layout/fragment_coupon_list_0", CouponLayoutIds.FRAGMENT_COUPON_LIST);
			layoutIdsByTag.put("layout/fragment_coupon_pager_0", CouponLayoutIds.FRAGMENT_COUPON_PAGER);
			layoutIdsByTag.put("layout/fragment_coupon_parent_0", CouponLayoutIds.FRAGMENT_COUPON_PARENT);
			layoutIdsByTag.put("layout/fragment_coupon_terms_of_use_0", CouponLayoutIds.FRAGMENT_COUPON_TERMS_OF_USE);
			layoutIdsByTag.put("layout/fragment_coupon_use_0", CouponLayoutIds.FRAGMENT_COUPON_USE);
			layoutIdsByTag.put("layout/item_coupon_0", CouponLayoutIds.ITEM_COUPON);
		}
	}

	@Override
	public String convertBrIdToString(int localId) {
		// SparseArray.get returns null for any id that was not stored, so only 0 yields a name.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	private static class InnerBrLookup {
		/**
		 * Holds the single entry 0 mapped to _all, which matches the capacity of 1.
		 */
		static final SparseArray<String> sKeys = new SparseArray<String>(1);

		static {
			sKeys.put(0, "_all");
		}
	}
}
