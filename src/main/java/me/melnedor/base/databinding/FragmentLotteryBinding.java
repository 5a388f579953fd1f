/*
 * Declares the data-binding class for the lottery screen, holding nineteen typed views and the
 * LotteryViewModel variable. Unlike the plain view bindings, it extends ViewDataBinding and leaves
 * setVm abstract for a subclass to implement. getVm only reads the protected mVm field that such a
 * subclass fills. Every inflate and bind overload funnels into ViewDataBinding's static helpers
 * with R.layout.fragment_lottery, passing null as the binding component when none is given.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.melnedor.base.R;
import me.melnedor.base.fragments.action.LotteryViewModel;

public abstract class FragmentLotteryBinding extends ViewDataBinding {
  public final Button bottomTryAgain;

  public final Button buttonCapture;

  public final Button buttonLottery;

  public final TextView buttonViewTerms;

  public final CheckBox checkLottery;

  public final TextView descriptionTextWinner;

  public final ImageView imageLoser;

  public final ImageView imageLottery;

  public final ImageView imageStart;

  public final ImageView imageTryAgain;

  public final ImageView imageWinner;

  public final LottieAnimationView lottie;

  public final DecoratedBarcodeView qrCodeView;

  public final TextView textChecking;

  public final TextView textLoser;

  public final ScrollView textLotteryScroll;

  public final ScrollView textStartScroll;

  public final TextView textTryAgain;

  public final TextView textWinner;

  /**
   * Stays null until a subclass assigns it, so getVm can return null.
   */
  protected LotteryViewModel mVm;

  /**
   * The first three arguments are passed unchanged to ViewDataBinding. The view arguments are
   * stored as they are, one per final field.
   */
  public FragmentLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bottomTryAgain, Button buttonCapture, Button buttonLottery, TextView buttonViewTerms,
      CheckBox checkLottery, TextView descriptionTextWinner, ImageView imageLoser,
      ImageView imageLottery, ImageView imageStart, ImageView imageTryAgain, ImageView imageWinner,
      LottieAnimationView lottie, DecoratedBarcodeView qrCodeView, TextView textChecking,
      TextView textLoser, ScrollView textLotteryScroll, ScrollView textStartScroll,
      TextView textTryAgain, TextView textWinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTryAgain = bottomTryAgain;
    this.buttonCapture = buttonCapture;
    this.buttonLottery = buttonLottery;
    this.buttonViewTerms = buttonViewTerms;
    this.checkLottery = checkLottery;
    this.descriptionTextWinner = descriptionTextWinner;
    this.imageLoser = imageLoser;
    this.imageLottery = imageLottery;
    this.imageStart = imageStart;
    this.imageTryAgain = imageTryAgain;
    this.imageWinner = imageWinner;
    this.lottie = lottie;
    this.qrCodeView = qrCodeView;
    this.textChecking = textChecking;
    this.textLoser = textLoser;
    this.textLotteryScroll = textLotteryScroll;
    this.textStartScroll = textStartScroll;
    this.textTryAgain = textTryAgain;
    this.textWinner = textWinner;
  }

  public abstract void setVm(LotteryViewModel vm);

  public LotteryViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the deprecated two-argument form, so it too inflates with no parent, no
   * attachment and a null component.
   */
  public static FragmentLotteryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static FragmentLotteryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Shared path for the non-deprecated inflate overloads. inflateInternal inflates the layout
   * through the data-binding machinery and returns the typed binding.
   */
  @Deprecated
  public static FragmentLotteryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLotteryBinding>inflateInternal(inflater, R.layout.fragment_lottery, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLotteryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLotteryBinding>inflateInternal(inflater, R.layout.fragment_lottery, null, false, component);
  }

  public static FragmentLotteryBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLotteryBinding bind(View view, Object component) {
    // Calls ViewDataBinding's static bind with the layout id; the cast assumes the view was
    // inflated from fragment_lottery.
    return (FragmentLotteryBinding)bind(component, view, R.layout.fragment_lottery);
  }
}
