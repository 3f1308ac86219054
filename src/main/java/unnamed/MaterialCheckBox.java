/*
 * A check box that can tint its button from the Material theme instead of a fixed color. The
 * constructor wraps the context in a theme overlay, applies an explicit buttonTint if the
 * attributes set one, and records the useMaterialThemeColors flag. The theme tint is applied
 * either on attach, and only if no tint is set by then, or at once through
 * setUseMaterialThemeColors. Its color list is built lazily and cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialCheckBox extends AppCompatCheckBox {
   private static final int DEF_STYLE_RES;
   private static final int[][] CHECKBOX_STATES;
   private ColorStateList materialThemeColorsTintList;
   private boolean useMaterialThemeColors;

   public MaterialCheckBox(Context context, AttributeSet attrs) {
      this(context, attrs, R.attr.checkboxStyle);
   }

   public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
      super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
      Context themedContext = this.getContext();
      // Attributes are read from the wrapped context so the overlay's values take effect; the
      // TypedArray is recycled once both values are read.
      TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialCheckBox, defStyleAttr, DEF_STYLE_RES);
      if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
         CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialCheckBox_buttonTint));
      }

      this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
      attributes.recycle();
   }

   /**
    * The colors array lines up with the CHECKBOX_STATES rows, where a minus sign means the state
    * must be absent. Enabled and checked gets colorControlActivated at factor 1.0, enabled and
    * unchecked gets colorOnSurface at 0.54, and both disabled rows get colorOnSurface at 0.38,
    * each combined with colorSurface. The list is built on first use and cached, so the theme
    * colors are read once per view.
    */
   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.materialThemeColorsTintList == null) {
         int[][] states = CHECKBOX_STATES;
         int[] colors = new int[states.length];
         int activatedColor = ThemeColors.getViewAttrColor(this, R.attr.colorControlActivated);
         int surfaceColor = ThemeColors.getViewAttrColor(this, R.attr.colorSurface);
         int onSurfaceColor = ThemeColors.getViewAttrColor(this, R.attr.colorOnSurface);
         colors[0] = ThemeColors.blendAlpha(surfaceColor, activatedColor, 1.0F);
         colors[1] = ThemeColors.blendAlpha(surfaceColor, onSurfaceColor, 0.54F);
         colors[2] = ThemeColors.blendAlpha(surfaceColor, onSurfaceColor, 0.38F);
         colors[3] = ThemeColors.blendAlpha(surfaceColor, onSurfaceColor, 0.38F);
         this.materialThemeColorsTintList = new ColorStateList(states, colors);
      }

      return this.materialThemeColorsTintList;
   }

   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // An explicit tint set from attributes or code wins over the theme colors; this check runs
      // on every attach.
      if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
      } else {
         // Turning the flag off clears the tint list to null instead of restoring any earlier
         // tint.
         CompoundButtonCompat.setButtonTintList(this, (ColorStateList)null);
      }

   }

   static {
      // The same default style is used both for the theme overlay and for reading the styled
      // attributes.
      DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
      // enabled/disabled crossed with checked/unchecked
      CHECKBOX_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   }
}
