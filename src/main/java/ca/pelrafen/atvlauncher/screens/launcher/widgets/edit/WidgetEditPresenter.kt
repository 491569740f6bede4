package ca.pelrafen.atvlauncher.screens.launcher.widgets.edit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import ca.pelrafen.atvlauncher.room.entity.WidgetTile
import ca.pelrafen.atvlauncher.screens.launcher.fragment.launcher.LauncherFragment
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditState
import ca.pelrafen.atvlauncher.screens.launcher.fragment.edit.state.EditStateMachine
import ca.pelrafen.atvlauncher.widget.cardview.WidgetCardView
import ca.pelrafen.atvlauncher.widget.host.DragListener
import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter
import com.ipearlauncher.pro.R
import toothpick.Toothpick

class WidgetEditPresenter(mContext: Context) : ItemAdapter.StateAdapter(mContext) {

  var dragHelper: DragListener? = null
  lateinit var stateMachine: EditStateMachine

  init {
    // onBindViewHolder() reads the lateinit stateMachine, so it must be assigned before the first bind or that
    // read throws.
    Toothpick.inject(this, Toothpick.openScope(LauncherFragment::class.java))
  }

  override fun onBindViewHolder(o: Any) {
    val holder = o as WidgetHolder
    val stateId = (holder.item as WidgetTile).uid
    val cardView = holder.itemView as WidgetCardView

    DragSupport.add(context, dragHelper, holder)
    cardView.isFocusable = true

    // Only the tile currently being edited gets the move backdrop
    if (stateId == stateMachine.currentState?.stateId) {
      val isFocused = cardView.isFocused

      val movingContainer = cardView.findViewById<RelativeLayout>(R.id.edit_sate_container)

      if (movingContainer == null) {
        RelativeLayout(context).let {
          it.id = R.id.edit_sate_container
          it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
          it.setBackgroundResource(R.drawable.background_move_widget)

          // Index 0 draws the backdrop beneath the widget content. Its id lets onUnbindViewHolder() find and remove
          // it, and the null check above keeps a repeated bind from stacking a second one.
          cardView.addView(it, 0)
        }
      }

      // The overlay shows only while the edited card holds focus.
      holder.overlayView.visibility = if (isFocused) {
        View.VISIBLE
      } else {
        View.GONE
      }

      holder.overlayView.bringToFront()
    }

    // Paired with onUnbindViewHolder(), which sets this back to false when edit mode ends.
    cardView.appWidgetHostView?.setStopTouchEventPropagation(true)
  }

  override fun onUnbindViewHolder(o: Any) {
    val holder = o as WidgetHolder
    val cardView = holder.itemView as WidgetCardView

    // This undoes onBindViewHolder(). Cards that never got a backdrop fall through the null check.
    holder.overlayView.visibility = View.GONE
    val movingContainer = cardView.findViewById<RelativeLayout>(R.id.edit_sate_container)

    if (movingContainer != null) {
      cardView.removeView(movingContainer)
    }

    cardView.appWidgetHostView?.setStopTouchEventPropagation(false)
  }

  /**
   * This presenter applies only in the edit state.
   */
  override fun matchesState(stateId: String): Boolean = stateId == EditState.id()
}
