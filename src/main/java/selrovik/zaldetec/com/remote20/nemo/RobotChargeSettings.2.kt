package selrovik.zaldetec.com.remote20.nemo
