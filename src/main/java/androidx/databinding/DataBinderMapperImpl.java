package androidx.databinding;

/**
 * Hand-kept in place of the databinding compiler's output: DataBindingUtil looks up layouts through
 * this mapper. Each package's DataBinderMapperImpl is added here as its part comes into the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper first: its bindings win for layouts a library also has; it adds its dependencies.
        addMapper(new selrovik.zaldetec.com.remote20.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.zaldetec.valdalor.commons.DataBinderMapperImpl());
        addMapper(new it.valsavik.vision.barcodereaderlibrary.DataBinderMapperImpl());
        addMapper(new com.valdalor.winterservice.DataBinderMapperImpl());
        addMapper(new com.valdalor.mowercontrollerlibrary.DataBinderMapperImpl());
        addMapper(new com.valdalor.usermenulibrary.DataBinderMapperImpl());
        addMapper(new it.valsavik.ambrogiolibrary.DataBinderMapperImpl());
        addMapper(new selrovik.zaldetec.com.remote20.ar.DataBinderMapperImpl());
    }
}
