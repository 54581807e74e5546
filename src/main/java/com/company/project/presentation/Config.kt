/*
 * Supplies the fixed key strings that screens use to pass event, invite, position and
 * accreditation values between each other, both as compile-time constants and through getter
 * functions.
 */
package com.company.project.presentation

/**
 * Holds intent or bundle key strings, each equal to its own name.
 */
class Config {

    companion object {
        const val EVENT_ID = "EVENT_ID"
        const val INVITE_ID = "INVITE_ID"
        const val INVITE = "INVITE"
        const val POSITION = "POSITION"
        const val INVITE_IS_RELEASED = "INVITE_IS_RELEASED"
        const val ACCREDITATION = "ACCREDITATION"

        /**
         * Each getter returns its matching constant unchanged, so code that calls the function and
         * code that reads the constant get the same key.
         */
        fun getEVENT_ID(): String{
            return EVENT_ID
        }
        fun getINVITE_ID(): String{
            return INVITE_ID
        }
        fun getINVITE(): String{
            return INVITE
        }
        fun getPOSITION(): String{
            return POSITION
        }
        fun getINVITE_IS_RELEASED(): String{
            return INVITE_IS_RELEASED
        }
        fun getACCREDITATION(): String{
            return ACCREDITATION
        }
    }


}
