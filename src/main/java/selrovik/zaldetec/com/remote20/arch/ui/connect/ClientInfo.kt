package selrovik.zaldetec.com.remote20.arch.ui.connect

/**
 * 客戶端訊息資料
 * @property attrName String
 * @property clientName String
 * @property imei String
 */
data class ClientInfo(val attrName: String, val clientName: String, val imei: String)
