package selrovik.zaldetec.com.remote20.ktx

// The program id is held in the top byte of the boot version
fun getProgramId(bootVersion: Int): Int = (bootVersion ushr 24) and 0xFF

// The software revision is held in the low 16 bits of the boot version
fun getSwRevision(bootVersion: Int): Int = bootVersion and 0xFFFF
