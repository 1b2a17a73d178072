/*
 * Holds ready-built composable lambdas for dialog content: a tinted close icon, three contact line
 * items, an OK label, a button that shows that label, and a short text for a column. Each is
 * created once through composableLambdaInstance and kept in a field, so the same instance is
 * passed on every recomposition. Each body runs its content unless the composer is skipping and
 * the change flags match its mask. lambda_6 uses lambda_5 as its button content, so lambda_5 must
 * be initialized first, which declaration order ensures.
 */
package com.veltara.design

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object ComposableSingletons {
  // Shared composable lambdas used by DialogScaffold; each one skips when its inputs are unchanged.
  object DialogScaffoldKt {
    /**
     * The close label and the primary colour are read only in the running branch, so they follow
     * the current resources and theme each time the body runs.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985533120,
        false, null) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        val contentDescription = stringResource(id = R.string.des_accessibility_close_button)
        val tint = MaterialTheme.colors.primary
        Icon(
            painter = painterResource(id = R.drawable.des_ic_close),
            contentDescription = contentDescription,
            tint = tint,
        )
      } else {
        // Skipping must still move the composer to the end of the group; without this call, later
        // groups would read the wrong slots.
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-985538174,
        false, null) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // Modifier is the empty companion modifier, so this call adds no size or padding to the
        // line item.
        DialogLineItem(Modifier, "UK", "0800 000 0000")
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-985538495,
        false, null) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        DialogLineItem(Modifier, "Outside UK", "0800 000 0000")
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-985538552,
        false, null) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        DialogLineItem(Modifier, "Live Chat", "Talk to an Advisor now")
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

    /**
     * The RowScope receiver is unused, so unlike lambda_6 this body does not track whether its
     * scope changed.
     */
    internal var lambda_5: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-985537698, false, null) { rowScope: RowScope, composer: Composer, changed: Int ->
      if (changed and 0b1010001 != 0b0010000 || !composer.skipping) {
        Text("OK")
      } else {
        composer.skipToGroupEnd()
      }
    } as Function3<RowScope, Composer, Int, Unit>

    internal var lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-985538407, false, null) { rowScope: RowScope, composer: Composer, changed: Int ->
      var dirty = changed
      // Record whether the row scope changed unless the caller already did.
      if (changed and 0b1110 == 0) {
        // 0b0100 marks the scope as different and 0b0010 as the same, so a later call with an
        // unchanged scope can reach the skip branch.
        dirty = dirty or if (composer.changed(rowScope)) 0b0100 else 0b0010
      }
      // This mask also covers the scope bits, so a new RowScope makes the Button compose again.
      if (dirty and 0b1011011 != 0b0010010 || !composer.skipping) {
        // Modifier.weight needs the row scope, which is why its change state is tracked above;
        // weight 1f lets the button share the row's free space with other weighted children.
        Button(
            onClick = {
            },
            modifier = with(rowScope) { Modifier.weight(1f) },
            content = lambda_5 as @Composable RowScope.() -> Unit,
        )
      } else {
        composer.skipToGroupEnd()
      }
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Column content that, like lambda_5, ignores its scope receiver.
     */
    internal var lambda_7: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-985537752, false, null) { columnScope: ColumnScope, composer: Composer, changed: Int ->
          if (changed and 0b1010001 != 0b0010000 || !composer.skipping) {
            Text("If you have changed your mind.")
          } else {
            composer.skipToGroupEnd()
          }
        } as Function3<ColumnScope, Composer, Int, Unit>
  }
}
