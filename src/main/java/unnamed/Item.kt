/*
 * Plain Gson model in which each reply field maps to a nullable var. Gson skips the three
 * @Transient vars, which the app fills in, and the computed properties derive row text from
 * category, actionType and description. @Keep stops shrinking from renaming or removing the fields
 * Gson reads by reflection.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One notification of the getnotificationdetails reply, also used as a header row of the
 * notification list (then only title and layoutResource are set). status "0" means unread.
 * group, displayDate and layoutResource are filled in by NotificationViewModel and are not
 * part of the reply.
 */
@Keep
class Item : BaseModel() {

    @SerializedName(value = "id")
    var id: String? = null

    @SerializedName(value = "title")
    var title: String? = null

    // For category "Quiz" this holds the quiz as JSON (QuizActivity parses it).
    @SerializedName(value = "description")
    var description: String? = null

    @SerializedName(value = "category")
    var category: String? = null

    @SerializedName(value = "type")
    var type: String? = null

    // "1" opens a quiz or a game, "0" only shows the description.
    @SerializedName(value = "actionType")
    var actionType: String? = null

    // "0" unread, "1" read.
    @SerializedName(value = "status")
    var status: String? = null

    // yyyy-MM-dd...
    @SerializedName(value = "date")
    var date: String? = null

    @SerializedName(value = "time")
    var time: String? = null

    // 1 once the quiz was submitted.
    @SerializedName(value = "quizStatus")
    var quizStatus: Int? = null

    @SerializedName(value = "gameUrl")
    var gameUrl: String? = null

    @SerializedName(value = "subId")
    var subId: String? = null

    /**
     * Transient marks the backing field, which Gson skips on both reading and writing, so no reply
     * can fill it.
     */
    @Transient
    var group: String? = null

    @Transient
    var displayDate: String? = null

    /**
     * Stays 0, which is never a valid resource id, until a row layout is assigned.
     */
    @Transient
    var layoutResource: Int = 0

    /** Quizzes and games (actionType "1") are labelled "play now", the rest "view". */
    val isPlayable: Boolean
        get() = actionType == "1"

    /** A quiz's description is its JSON, so only other items show it under the title. */
    val subTitle: String?
        get() = if (category == "Quiz") null else description

    /** The date text of the row. */
    val detail: String?
        get() = displayDate

    /** A new Item holding the fields of [other]. */
    fun copyOf(other: Item): Item = Item().also {
        // Reads only other, never the receiver, so the result is the same whichever Item it is
        // called on. The transient fields are copied too, and the copy shares other's strings.
        it.id = other.id
        it.title = other.title
        it.description = other.description
        it.category = other.category
        it.type = other.type
        it.actionType = other.actionType
        it.status = other.status
        it.date = other.date
        it.time = other.time
        it.quizStatus = other.quizStatus
        it.gameUrl = other.gameUrl
        it.subId = other.subId
        it.group = other.group
        it.displayDate = other.displayDate
        it.layoutResource = other.layoutResource
    }
}
