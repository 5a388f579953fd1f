/*
 * Builds menu-button URLs by filling them with the injected center id and the stored user's data.
 * getCustomUrl replaces [[...]] tokens directly in the text. getDeliveryDestinationUrl and
 * getDestinationUrl instead pass a name-to-value map to UrlBuilder. insertParametersInUrl fills
 * numbered %{n} slots through getParameterCognitoValue. Every method reads the user from
 * UserLocalDataSource again on each call.
 */
package com.zenrezo.core.data.utils

import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.poko.user.UserLocal
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named

class MenuButtonsUrlUtils @Inject constructor(
    private val userLocalDataSource: UserLocalDataSource,
    @Named("centerId") private val centerId: Int,
    private val urlBuilder: UrlBuilder
) {

    /** Replaces the [[...]] placeholders of [url] with the center and the current user's data. */
    suspend fun getCustomUrl(url: String?): String? {
        var newUrl = url
        // Each step uses the safe-call operator, so a null url passes through every step and null
        // is returned.
        newUrl = newUrl?.replace("[[center_id]]", centerId.toString())
        val user = userLocalDataSource.getMe()
        // Without a stored user the token becomes an empty string, as do the later text fields.
        newUrl = newUrl?.replace("[[user_id]]", user?.let { it.id.toString() } ?: "")
        val userToken = userLocalDataSource.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY)
        newUrl = newUrl?.replace("[[token]]", userToken ?: "")
        // Here a missing user inserts the literal text "null", because toString on a null Boolean
        // yields that text rather than an empty string.
        newUrl = newUrl?.replace("[[accepted_email_communications]]", userLocalDataSource.getMe()?.acceptedEmailCommunications.toString())
        // getMe is called again for each placeholder rather than reusing user.
        newUrl = newUrl?.replace("[[email]]", userLocalDataSource.getMe()?.email ?: "")
        newUrl = newUrl?.replace("[[name]]", userLocalDataSource.getMe()?.name ?: "")
        newUrl = newUrl?.replace("[[last_name]]", userLocalDataSource.getMe()?.lastName ?: "")
        newUrl = newUrl?.replace("[[birthdate]]", userLocalDataSource.getMe()?.birthDate ?: "")
        newUrl = newUrl?.replace("[[gender]]", userLocalDataSource.getMe()?.gender ?: "")
        newUrl = newUrl?.replace("[[visit_type]]", userLocalDataSource.getMe()?.typeOfVisit ?: "")
        newUrl = newUrl?.replace("[[phone]]", userLocalDataSource.getMe()?.phoneNumber ?: "")
        newUrl = newUrl?.replace("[[vat]]", userLocalDataSource.getMe()?.vatNumber ?: "")
        newUrl = newUrl?.replace("[[fideliza_code]]", userLocalDataSource.getMe()?.fidelizaCode ?: "")
        newUrl = newUrl?.replace("[[fidelius_code]]", userLocalDataSource.getMe()?.fideliusCode ?: "")
        newUrl = newUrl?.replace("[[fidelius_id]]", userLocalDataSource.getMe()?.fideliusId?.toString() ?: "")
        return newUrl
    }

    /**
     * The map holds customerName, customerEmail and customerPhone; when no user is stored it stays
     * empty.
     */
    suspend fun getDeliveryDestinationUrl(destination: String): String? = urlBuilder.build(destination, hashMapOf<String, String?>().apply {
        val user = userLocalDataSource.getMe()
        val deliveryParamSet = arrayListOf("customerName", "customerEmail", "customerPhone")
        deliveryParamSet.forEach { paramName ->
            if (user != null) {
                put(paramName, getParamValueForDelivery(paramName, user))
            }
        }
    })

    suspend fun getDestinationUrl(destination: String): String? = urlBuilder.build(destination, hashMapOf<String, String?>().apply {
        val user = userLocalDataSource.getMe()
        // Each name is resolved by getParamValueForTally; the map is empty when getMe returns
        // null.
        val tallyParamSet= arrayListOf(
            "centeridh", "emailh", "useridh", "nameh", "lastnameh", "phoneh",
            "genderh", "visittypeh", "vatidh", "communicationsh", "zipcodeh", "birthdateh"
        )
        tallyParamSet.forEach { paramName ->
            if (user != null) {
                put(paramName, getParamValueForTally(paramName, user))
            }
        }
    })

    /**
     * The else branch only covers names outside the three passed by getDeliveryDestinationUrl.
     */
    private fun getParamValueForDelivery(paramName: String, user: UserLocal): String? = when (paramName) {
        "customerName" -> user.name
        "customerEmail" -> user.email
        "customerPhone" -> user.phoneNumber
        else -> null
    }

    /**
     * communicationsh is "true" only when the user accepted email communications, otherwise null.
     */
    private suspend fun getParamValueForTally(paramName: String, user: UserLocal): String? = when (paramName) {
        "centeridh" -> centerId.toString()
        "emailh" -> user.email
        "useridh" -> user.id.toString()
        "nameh" -> user.name
        "lastnameh" -> user.lastName
        "phoneh" -> user.phoneNumber
        "genderh" -> user.gender
        "visittypeh" -> user.typeOfVisit
        "vatidh" -> user.vatNumber
        "communicationsh" -> if (user.acceptedEmailCommunications) "true" else null
        "zipcodeh" -> user.zipCode
        "birthdateh" -> user.birthDate
        else -> null
    }

    /** Replaces each %{n} in [url] with the value of the n-th entry of [parameters]; null if any is missing. */
    suspend fun insertParametersInUrl(url: String, parameters: List<String>): String? {
        var newUrl = url
        var index = 0
        var matcher = Pattern.compile("(%\\{[0-9]+\\})").matcher(newUrl)
        // find(index) starts the search at index, skipping text that has already been filled.
        while (matcher.find(index)) {
            val groupToFormat = matcher.group()
            val numberMatcher = Pattern.compile("([0-9]+)").matcher(groupToFormat)
            numberMatcher.find()
            val group = numberMatcher.group()
            val groupIndex = group.toInt()
            // For example, with parameters ["center_id"] a %{1} slot gives 1 >= 1, so the whole
            // result is null.
            if (groupIndex >= parameters.size) return null
            val parameter = parameters[groupIndex]
            // An unknown name or a missing value also makes the whole result null.
            val parameterValue = getParameterCognitoValue(parameter) ?: return null
            // quoteReplacement keeps $ and \ in the value literal.
            newUrl = matcher.replaceFirst(Matcher.quoteReplacement(parameterValue))
            // With "x%{0}y" and value "42", start is 1 and index becomes 3, right after the
            // inserted text.
            index = matcher.start() + parameterValue.length
            // A new matcher is needed because newUrl is now a different string.
            matcher = Pattern.compile("(%\\{[0-9]+\\})").matcher(newUrl)
        }
        return newUrl
    }

    /**
     * "email" is read from the stored email key, not from the user record.
     */
    suspend fun getParameterCognitoValue(parameter: String): String? = when (parameter) {
        "center_id" -> centerId.toString()
        "name" -> userLocalDataSource.getMe()?.name
        "email" -> userLocalDataSource.localDataSource.get(UserLocalDataSource.USER_EMAIL_KEY)
        "app_check" -> "true"
        else -> null
    }
}
