package selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts
