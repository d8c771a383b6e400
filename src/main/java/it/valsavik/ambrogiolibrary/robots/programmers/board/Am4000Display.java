/*
 * Describes the display board of the AM4000 family: a fixed boot offset, erase block ranges and
 * boot revision, plus a bootloader hex resource for each brand. Every constructor path ends in the
 * five-argument constructor, which fills the inherited BaseBoard fields. The eight-argument
 * constructor then adds the brand name, the bootloader path and the hardware variant.
 * DisplayVariants pre-builds one instance per DisplayBrand code, and getVariant looks them up by
 * that code.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess, unused")
public class Am4000Display extends BaseBoard {

    public static final int BOOT_OFFSET = 0x4000;
    public static final int[] BOOT_ERASE_BLOCKs = Utils.RangeInt(4, 7);
    public static final int[] APPL_ERASE_BLOCKs = Utils.RangeInt(4, 29);
    protected final int BOOT_REVISION = 0xAB00;
    private String mBrandVariant;
    private String mBootloader;

    /**
     * Scans DisplayVariants in order and returns the instance stored in the matching constant, so
     * every call with the same code yields the same shared object; an unknown code such as 0x07
     * gives null.
     */
    public static Am4000Display getVariant(int var) {
        for (DisplayVariants d : DisplayVariants.values()) {
            if (d.variant == var) {
                return d.display;
            }
        }
        return null;
    }

    public Am4000Display(String name, int programId, int bootId, byte[] serial, int revision) {
        mType = name;
        mProgramId = programId;
        mBootId = bootId;
        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = false;
    }

    public Am4000Display() {
        this("display", 0x1f, 0x0f, null, 0x0000, -1, null, null);
    }

    public Am4000Display(int variant, String brandVariant, String bootloader) {
        this("display", 0x1f, 0x0f, null, 0x0000, variant, brandVariant, bootloader);
    }

    /**
     * Delegates with fixed display values (type "display", program id 0x1f, boot id 0x0f, no
     * serial, revision 0), so only the last three arguments are used here; brand and bootloader
     * are stored before the variant is passed to setHardwareVariant.
     */
    public Am4000Display(String name, int programId, int bootId, byte[] serial, int revision, int variant, String bvariant, String boot) {
        this("display", 0x1f, 0x0f, null, 0x0000);
        mBrandVariant = bvariant;
        mBootloader = boot;
        setHardwareVariant(variant);
    }

    public String getBrandVariant() {
        return mBrandVariant;
    }

    public String getBootloader() {
        return mBootloader;
    }

    public int getBootRevision() {
        return BOOT_REVISION;
    }

    public int getOffset() {
        return BOOT_OFFSET;
    }

    /**
     * Brand codes kept only at source level; they are the keys that DisplayVariants pairs with
     * display instances.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayBrand {
        int Ambrogio = 0x01;
        int Stiga = 0x02;
        int Tech = 0x03;
        int Niko = 0x04;
        int Wolf = 0x05;
        int Kubota = 0x06;
    }

    /**
     * Each constant builds its display when the enum class initializes, carrying the brand name
     * and bootloader resource path; these instances then live as long as the class.
     */
    public enum DisplayVariants {
        Ambrogio(DisplayBrand.Ambrogio, new Am4000Display(DisplayBrand.Ambrogio, "ambrogio", "kernels/am4000/boot-dis4000-ambrogio.hex")),
        Stiga(DisplayBrand.Stiga, new Am4000Display(DisplayBrand.Stiga, "stiga", "kernels/am4000/boot-dis4000-stiga.hex")),
        Tech(DisplayBrand.Tech, new Am4000Display(DisplayBrand.Tech, "tech", "kernels/am4000/boot-dis4000-tech.hex")),
        Niko(DisplayBrand.Niko, new Am4000Display(DisplayBrand.Niko, "niko", "kernels/am4000/boot-dis4000-niko.hex")),
        Wolf(DisplayBrand.Wolf, new Am4000Display(DisplayBrand.Wolf, "wolf", "kernels/am4000/boot-dis4000-wolf.hex")),
        Kubota(DisplayBrand.Kubota, new Am4000Display(DisplayBrand.Kubota, "Kubota", "kernels/am4000/boot-dis4000-kubota.hex"));

        int variant;
        Am4000Display display;

        DisplayVariants(int variant, Am4000Display display) {
            this.variant = variant;
            this.display = display;
        }
    }
}
