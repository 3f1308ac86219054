package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of submitanswer: the member, the quiz (notification) id and the chosen answer (the
 * first character of the selected option, see QuizActivity).
 */
@Keep
data class QuizAnswerRequest(
    @SerializedName(value = "countrycode")
    var countrycode: String? = null,
    @SerializedName(value = "context")
    var context: String? = null,
    @SerializedName(value = "codecard")
    var codecard: String? = null,
    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "answer")
    var answer: String? = null
)
