/*
 * Koin factories build a new repository from the "brand" property and a new view model on each
 * request.
 */
package selrovik.zaldetec.com.remote20.promotions

import org.koin.dsl.module

val mktModule = module{
    factory{
        MktRepository(getProperty("brand"))
    }
    factory{
        MktViewModel((get()))
    }
}
