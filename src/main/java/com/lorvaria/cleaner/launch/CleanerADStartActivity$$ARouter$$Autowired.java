/*
 * Injects launch data from the target activity's intent into its public fields when ARouter calls
 * inject. The route URI comes from a parcelable extra. Each string field is read from the extras
 * bundle with its current value as the default, so a missing bundle or a missing key leaves that
 * field as it was.
 */
package com.lorvaria.cleaner.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class CleanerADStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CleanerADStartActivity substitute = (CleanerADStartActivity)target;
    // This line has no fallback to the field's current value, so routeUri becomes null whenever
    // the extra is absent.
    substitute.routeUri = substitute.getIntent().getParcelableExtra(StringDecoder.decrypt(""));
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.path);
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.from);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.source);
  }
}
