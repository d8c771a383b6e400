/*
 * Bindable monthly data usage and its creation date for display, all set together by updateInfo,
 * which then refreshes every bound property. The percentage and consumption text are both derived
 * from the same usage figure.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.Utils.DateUtils;

public class ConnectTraficModel extends BaseObservable {


  private String createdOnDate = null;
  private float usageMonthData = 0.f;


  @Bindable
  public String getCreatedOn() {
      return this.createdOnDate;
  }

  @Bindable
  public int getPercentage() {
      // Usage is measured against 2 as the full amount; 0.5 gives 25 and 3.0 gives 150, since the
      // result is not capped.
      return (int) ((usageMonthData / 2f ) * 100f);
  }
  @Bindable
  public String getDataConsumption() {
      String dataConsumption;

      // Below 1 Mb the value is shown in Kb by multiplying by 1000, so 0.25 becomes "250 Kb" while
      // 1.5 becomes "1.500 Mb".
      if(usageMonthData < 1 ) {
          dataConsumption = String.format("%3d Kb", (int)(usageMonthData*1000));
      }else {
        dataConsumption = String.format("%.3f Mb", usageMonthData);
      }
      return dataConsumption;
  }

  public void updateInfo(double usageMonthData, String createdOnDate) {
    this.usageMonthData = (float)usageMonthData;
    this.createdOnDate  = DateUtils.ConvertDateFromISO(createdOnDate);
    notifyChange();
  }

}
