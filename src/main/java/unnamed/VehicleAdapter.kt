/*
 * Binds vehicle rows in a RecyclerView list. Each row loads the vehicle image, or a car drawable,
 * with Picasso, passes taps and long presses to the shared click listener, and colours the next
 * oil change date by the number of whole days left. A long press switches the adapter into a
 * long-click mode kept in longClickActive, which the owner can also set through
 * setLongClickActive. While that mode is on, plain taps are flagged as long clicks too.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cynovia.loyaltyapp.mauritius.R
import com.cynovia.loyaltyapp.mauritius.modules.vehicle.data.VehicleData
import com.squareup.picasso.Picasso
import java.util.Calendar
import java.util.Date

class VehicleAdapter(
    private val itemLayoutRes: Int,
    private val clickListener: ClickPresenter
) : BaseRecyclerAdapter(itemLayoutRes, clickListener) {
    /**
     * Set by any long press and by setLongClickActive; while true, ordinary taps flag the item as
     * a long click before reporting it.
     */
    private var longClickActive = false

    /**
     * Turns the date red and replaces the label with the passed-date text; it is used when the day
     * count is negative.
     */
    private fun showOilChangePassed(oilChangeDate: TextView, oilChangeDateLabel: TextView) {
        oilChangeDate.setTextColor(
            ContextCompat.getColor(
                oilChangeDate.context,
                R.color.title_red_color
            )
        )
        oilChangeDateLabel.setText(oilChangeDate.context.getResources().getString(R.string.passed_oil_change_date))
    }

    fun setLongClickActive(longClickActive: Boolean) {
        this.longClickActive = longClickActive
    }

    override fun onBindViewHolder(holder: BaseRecyclerAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (getItems().get(position) as NotificationItem).position = position
        val viewData: VehicleData = getItems().get(position) as VehicleData
        // Both branches use the same placeholder and ImageTransformation; only the source differs,
        // the item's image when present and otherwise the car drawable.
        if (!viewData.image.isNullOrEmpty()) {
            Picasso.get()
                .load(viewData.image)
                .placeholder(R.drawable.ic_car)
                .transform(ImageTransformation())
                .into(holder.binding.root.findViewById<ImageView>(R.id.iv_vehicle)!!)
        } else {
            Picasso.get()
                .load(R.drawable.ic_car)
                .placeholder(R.drawable.ic_car)
                .transform(ImageTransformation())
                .into(holder.binding.root.findViewById<ImageView>(R.id.iv_vehicle)!!)
        }

        // Returning true consumes the long press, so the plain click listener does not also fire
        // for the same gesture.
        holder.binding.root.setOnLongClickListener(View.OnLongClickListener { view: View? ->
            longClickActive = true
            viewData.isLongClick = true
            getListener().onClick(view, viewData, position)
            true
        })
        // Both branches hand the item at position to the listener; the only difference is flagging
        // it as a long click while longClickActive is set.
        holder.binding.root.setOnClickListener(View.OnClickListener { view: View? ->
            if (longClickActive) {
                viewData.isLongClick = true
                getListener().onClick(
                    view,
                    getItems().get(position), position
                )
            } else {
                getListener().onClick(
                    view,
                    getItems().get(position), position
                )
            }

        })
        val oilChangeDate = holder.binding.root.findViewById<TextView>(R.id.oil_change_date)!!
        val oilChangeDateLabel = holder.binding.root.findViewById<TextView>(R.id.tv_oil_change_date)!!
        // A null parse result hides both date views with INVISIBLE, which keeps their layout space
        // in the row.
        val date: Date? = DateFormatUtils.getInstance().parse(
            viewData.nextOilChangeDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        if (date != null) {
            // Visibility and label text are reset on every bind, so a recycled row that earlier
            // hid the date or showed the passed label is restored.
            oilChangeDateLabel.visibility=View.VISIBLE
            oilChangeDate.visibility=View.VISIBLE
            oilChangeDateLabel.setText(R.string.next_oil_change_date)
            // Milliseconds until the date are divided down and truncated toward zero to whole
            // days: 45 days ahead stays black, 10 days turns green, a date two days past gives -2
            // and turns red, while 12 hours past truncates to 0 and stays green.
            val diffInMills = date!!.time - Calendar.getInstance().time.time
            val seconds = diffInMills / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24

            if (days < 0) {
              showOilChangePassed(oilChangeDate,oilChangeDateLabel)
            } else if (days < 30) {
                oilChangeDate.setTextColor(
                    ContextCompat.getColor(
                        oilChangeDate.context,
                        R.color.order_status_green
                    )
                )
            } else {
                oilChangeDate.setTextColor(Color.BLACK)
            }
        } else {
            oilChangeDateLabel.visibility=View.INVISIBLE
            oilChangeDate.visibility=View.INVISIBLE
        }
    }
}
