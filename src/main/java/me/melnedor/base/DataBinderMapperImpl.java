/*
 * Maps layout resource ids and root-view tags to the binding class of each of this module's eight
 * data-bound layouts. getDataBinder turns an R.layout id into a local number 1–8, checks the root
 * view's tag against the expected "layout/<name>_0" string, and then builds the matching
 * *BindingImpl. getLayoutId does the reverse lookup from tag to layout id. Layouts it does not
 * know yield null or 0, leaving them to the mapper returned by collectDependencies.
 */
package me.melnedor.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.melnedor.base.databinding.CommercesMapsBindingImpl;
import me.melnedor.base.databinding.FragmentActivityVoucherDetailBindingImpl;
import me.melnedor.base.databinding.FragmentLotteryBindingImpl;
import me.melnedor.base.databinding.ScreenGiftCardBindingImpl;
import me.melnedor.base.databinding.ScreenInboxBindingImpl;
import me.melnedor.base.databinding.ScreenRankingBindingImpl;
import me.melnedor.base.databinding.ScreenServicesBindingImpl;
import me.melnedor.base.databinding.ScreenUserDataRegisterBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * not one of this module's layouts in the > 0 checks below.
   */
  private static final int LAYOUT_COMMERCESMAPS = 1;

  private static final int LAYOUT_FRAGMENTACTIVITYVOUCHERDETAIL = 2;

  private static final int LAYOUT_FRAGMENTLOTTERY = 3;

  private static final int LAYOUT_SCREENGIFTCARD = 4;

  private static final int LAYOUT_SCREENINBOX = 5;

  private static final int LAYOUT_SCREENRANKING = 6;

  private static final int LAYOUT_SCREENSERVICES = 7;

  private static final int LAYOUT_SCREENUSERDATAREGISTER = 8;

  /**
   * Capacity 8 matches the eight layouts registered in the static block; every layout here must
   * also have a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commerces_maps, LAYOUT_COMMERCESMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_voucher_detail, LAYOUT_FRAGMENTACTIVITYVOUCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lottery, LAYOUT_FRAGMENTLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_gift_card, LAYOUT_SCREENGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_inbox, LAYOUT_SCREENINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_ranking, LAYOUT_SCREENRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_services, LAYOUT_SCREENSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_user_data_register, LAYOUT_SCREENUSERDATAREGISTER);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Holds the one base-adapters mapper so layouts and BR ids from that library still resolve
    // when this mapper does not know them.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example R.layout.screen_inbox maps to 5 and reaches the screen_inbox case, while a
    // layout from another module maps to 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag cannot be compared with the expected string, so it is rejected with a
      // RuntimeException rather than reported as a mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMERCESMAPS: {
          // Any tag other than the exact expected string throws IllegalArgumentException, so a
          // view whose tag does not match its claimed layout is never bound.
          if ("layout/commerces_maps_0".equals(tag)) {
            return new CommercesMapsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for commerces_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYVOUCHERDETAIL: {
          if ("layout/fragment_activity_voucher_detail_0".equals(tag)) {
            return new FragmentActivityVoucherDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_voucher_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOTTERY: {
          if ("layout/fragment_lottery_0".equals(tag)) {
            return new FragmentLotteryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENGIFTCARD: {
          if ("layout/screen_gift_card_0".equals(tag)) {
            return new ScreenGiftCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENINBOX: {
          if ("layout/screen_inbox_0".equals(tag)) {
            return new ScreenInboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENRANKING: {
          if ("layout/screen_ranking_0".equals(tag)) {
            return new ScreenRankingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENSERVICES: {
          if ("layout/screen_services_0".equals(tag)) {
            return new ScreenServicesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_services is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENUSERDATAREGISTER: {
          if ("layout/screen_user_data_register_0".equals(tag)) {
            return new ScreenUserDataRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_user_data_register is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not own, letting the caller try the dependency
    // mappers instead.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value meaning no layout.
    if (tag == null) {
      return 0;
    }
    // "layout/screen_ranking_0" yields R.layout.screen_ranking; the null check keeps the unboxing
    // in the return from throwing on an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of this module's layouts is bound from several root views, so every path returns null;
    // for an owned layout id a missing tag on the first view still throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * BR ids to variable names: 0 is the catch-all _all id, 1 is viewModel and 2 is vm.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "vm");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Inverse of the tag strings compared in getDataBinder; a tag added in one place must be added
   * in the other, or getLayoutId and getDataBinder disagree.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/commerces_maps_0", R.layout.commerces_maps);
      sKeys.put("layout/fragment_activity_voucher_detail_0", R.layout.fragment_activity_voucher_detail);
      sKeys.put("layout/fragment_lottery_0", R.layout.fragment_lottery);
      sKeys.put("layout/screen_gift_card_0", R.layout.screen_gift_card);
      sKeys.put("layout/screen_inbox_0", R.layout.screen_inbox);
      sKeys.put("layout/screen_ranking_0", R.layout.screen_ranking);
      sKeys.put("layout/screen_services_0", R.layout.screen_services);
      sKeys.put("layout/screen_user_data_register_0", R.layout.screen_user_data_register);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
