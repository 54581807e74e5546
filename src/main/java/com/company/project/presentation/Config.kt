package com.company.project.presentation

/**
 * Holds intent or bundle key strings, each equal to its own name. The fields are private, so
 * callers reach them only through the getters.
 */
class Config {

    companion object {
        private val EVENT_ID: String = "EVENT_ID"
        private val INVITE_ID: String = "INVITE_ID"
        private val INVITE: String = "INVITE"
        private val POSITION: String = "POSITION"
        private val INVITE_IS_RELEASED: String= "INVITE_IS_RELEASED"
        private val ACCREDITATION: String= "ACCREDITATION"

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
