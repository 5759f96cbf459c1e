/*
 * Builds a row of buttons that act as a single-choice toggle: pressing one selects it and restores
 * the others, so at most one is selected. Keys given to the constructor become localized labels
 * only when CreateButtons runs. keys, buttons, states and styles are parallel lists that share one
 * index per button. CreateButtons must run first, since Show, Hide and Clicked use what it builds
 * and the margin setters do nothing before it.
 */
package app.sylatix.mobile.UI.Components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.sylatix.mobile.Enums.Enums;
import app.sylatix.mobile.EventInterfaces.IToggleButtonClicked;
import app.sylatix.mobile.EventInterfaces.IViewReleased;
import app.sylatix.mobile.Functions.LanguageFunctions;
import app.sylatix.mobile.Functions.LayoutFunctions;
import app.sylatix.mobile.Style.ButtonStyles;
import app.sylatix.mobile.Style.UI_Style;
import app.sylatix.mobile.ViewInterfaces.ILeftMargin;
import app.sylatix.mobile.ViewInterfaces.ITopMargin;

import java.util.ArrayList;

public class SylatixToggleButton implements ITopMargin, ILeftMargin {

	private ArrayList<String> keys = new ArrayList<String>();
	private ArrayList<SylatixButton> buttons = new ArrayList<SylatixButton>();
	private ArrayList<Boolean> states = new ArrayList<Boolean>();
	private ArrayList<UI_Style> styles = new ArrayList<UI_Style>();
	private boolean IsCreated = false;
	private IToggleButtonClicked toggleButtonClickedListener;
	private SylatixLinearLayout layout;
	private Class containerType;
	private boolean isPixel;

	public SylatixToggleButton(Object ... buttonTextKeys) {
		for (int i = 0; i < buttonTextKeys.length; i++) {

			// String.valueOf turns each argument into its key, so a null argument becomes the text
			// "null".
			keys.add(String.valueOf(buttonTextKeys[i]));

		}

	}
	
	public void Hide(){
		
		layout.setVisibility(View.GONE);
		
		
	}
	
	public void Show(){
		layout.setVisibility(View.VISIBLE);
		
	}

	public View CreateButtons(double w, double h, Class containerType, boolean isPixel) {
		
		// Building happens once; later calls return the same layout and ignore their arguments.
		if (!IsCreated) {
			
			this.containerType = containerType;
			layout = new SylatixLinearLayout(
					ViewGroup.LayoutParams.MATCH_PARENT, 
					ViewGroup.LayoutParams.MATCH_PARENT, 
					containerType, false);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			
			this.isPixel = isPixel;

			for (int i = 0; i < keys.size(); i++) {

				SylatixButton button = new SylatixButton(w, h,
						LinearLayout.class, isPixel);
				button.setText(LanguageFunctions.GetValue(keys.get(i)));

				Enums.ComponentType type;
				
				// Position picks the style shape. One key gives Header; with three keys, indexes
				// 0, 1 and 2 get Left, Middle and Right; with two keys, they get Left and Right.
				if (i == 0 && keys.size() == 1) {

					type = Enums.ComponentType.Header;

				} else if (i == 0) {

					type = Enums.ComponentType.Left;

				} else if (i == keys.size() - 1) {

					type = Enums.ComponentType.Right;

				} else {

					type = Enums.ComponentType.Middle;

				}

				// Each button keeps its default style at its own index, for Clicked to restore.
				UI_Style style = ButtonStyles.GetStartMenuButton(type);
				button.SetStyle(style, true);
				styles.add(style);


				layout.addView(button);

				buttons.add(button);
				states.add(false);

				button.SetOnReleased(new IViewReleased() {

					@Override
					public void onReleased(View view) {

						SylatixButton b = (SylatixButton) view;

						// The pressed button is found by identity to recover its index and key.
						for (int j = 0; j < buttons.size(); j++) {

							if (buttons.get(j) == b) {

								Clicked(b, keys.get(j), j);
								break;

							}

						}

					}
				});

			}

			IsCreated = true;
		}

		return layout;

	}

	/**
	 * Selects a button by index as if it were pressed; the index must be within the buttons built
	 * by CreateButtons.
	 */
	public void Clicked(int index) {

		Clicked(buttons.get(index), keys.get(index), index);

	}

	public void Clicked(View v, String key, int index) {

		SylatixButton b = (SylatixButton) v;

		boolean toggled = states.get(index);

		// Pressing the button that is already selected changes nothing and does not notify the
		// listener.
		if (!toggled) {

			// styles is indexed by button position; CreateButtons gives every button its entry.
			b.SetStyle(styles.get(index).ClickedStyle, false);

			states.set(index, true);

			for (int i = 0; i < buttons.size(); i++) {

				if (i != index) {

					// The other buttons go back to their stored default style and are marked
					// unselected. For example, selecting index 1 of three resets indexes 0 and 2.
					buttons.get(i).SetStyle(styles.get(i), true);
					states.set(i, false);

				}

			}

			if (toggleButtonClickedListener != null) {

				toggleButtonClickedListener.onToggleButtonClicked(v, key);

			}

		}

	}

	public void SetOnToggleButtonClicked(IToggleButtonClicked listener) {

		toggleButtonClickedListener = listener;

	}

	@Override
	public void SetLeftMargin(double l) {
		// Before CreateButtons there is no layout, so the margin is dropped, not remembered.
		if (IsCreated) {
			LayoutFunctions.SetMargins(layout, l, 0, 0, 0,containerType, isPixel);
		}
	}

	@Override
	public void SetTopMargin(double t) {

		if (IsCreated) {
			LayoutFunctions.SetMargins(layout, 0, t, 0, 0, containerType, isPixel);
		}

	}

}
