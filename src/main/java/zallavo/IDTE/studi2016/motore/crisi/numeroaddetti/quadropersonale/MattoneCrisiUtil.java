/*
 * Supplies the crisis-specific lookup table for the inherited MattoneUtil machinery. The
 * constructor hands the parent a SezioniCrisiFactory built for the given Annualita.
 * caricaMappaInfo overrides the parent's protected hook by filling a map from code strings such as
 * VD39U to lists of MattoneInfo. Each code is registered through the inherited put, with one
 * MattoneCrisi constant name, or through put2, with two. Most codes go to T01 or T02, and T05, T07
 * and the T06A/T06B pair cover most of the rest. T03 appears twice, and T03CIG, T04B and T08 once
 * each.
 */
package zallavo.IDTE.studi2016.motore.crisi.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2016.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2016.motore.crisi.common.Annualita;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the constructor and caricaMappaInfo are defined here; put and put2 come from MattoneUtil.
 */
public class MattoneCrisiUtil extends MattoneUtil {

  /**
   * The Annualita is not kept by this class; it reaches the parent only wrapped in a new
   * SezioniCrisiFactory created for each instance.
   */
  public MattoneCrisiUtil(Annualita annualita) {
    // Java requires the super call to be the first statement, so the factory exists before any
    // code of this class runs.
    super(new SezioniCrisiFactory(annualita));
  }

  /**
   * Entries are keyed by exact, case-sensitive code strings, and a code not listed in this method
   * has no key in the returned map.
   */
  @Override
  protected Map<String, List<MattoneInfo>> caricaMappaInfo() {
    // A new HashMap is built on every call, so callers never share one instance through this
    // method. Its iteration order does not follow the order of the put calls below.
    Map<String, List<MattoneInfo>> mappaInfo = new HashMap<String, List<MattoneInfo>>();
    // MATTONE_T02
    put(mappaInfo, "VD39U", MattoneCrisi.MATTONE_T02.name());
    // Values are the constants' name() strings rather than the enum values, so renaming a
    // MattoneCrisi constant changes the text stored for every code that uses it.
    put(mappaInfo, "VD40U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "VD41U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "VD42U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "VD43U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "VD44U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "VD45U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "VD46U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "VD49U", MattoneCrisi.MATTONE_T02.name());
    // put2 is used wherever a code needs two constant names. Every such call in this method pairs
    // T06A with T06B, except VK28U (T06A with T08) and WK23U (T03 with T04B).
    put2(mappaInfo, "VG41U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // Within the VG codes the target alternates between T01 and the T06A/T06B pair, so each line's
    // own constants, not the heading above the group, decide its mapping.
    put(mappaInfo, "VG57U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VG90U", MattoneCrisi.MATTONE_T01.name());
    // VG91U, VG93U, VG94U and VG99U share the T06A/T06B pair with VG41U. VG90U, VG92U, VG95U and
    // VG98U go to T01, as VG57U does.
    put2(mappaInfo, "VG91U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    put(mappaInfo, "VG92U", MattoneCrisi.MATTONE_T01.name());
    put2(mappaInfo, "VG93U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    put2(mappaInfo, "VG94U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    put(mappaInfo, "VG95U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VG98U", MattoneCrisi.MATTONE_T01.name());
    put2(mappaInfo, "VG99U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T06A
    put2(mappaInfo, "VK26U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T07
    put(mappaInfo, "VK27U", MattoneCrisi.MATTONE_T07.name());
    // MATTONE_T06A
    put2(mappaInfo, "VK28U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T08.name());
    // MATTONE_T05
    put(mappaInfo, "VK29U", MattoneCrisi.MATTONE_T05.name());
    // MATTONE_T06A
    put2(mappaInfo, "VK30U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T01
    put(mappaInfo, "VM41U", MattoneCrisi.MATTONE_T01.name());
    // VM41U through VM88U all map to the single T01 name, and the VM numbers jump from 47 to 80.
    put(mappaInfo, "VM47U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VM80U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VM81U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VM82U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VM83U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VM84U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VM85U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VM86U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VM87U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "VM88U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T02
    put(mappaInfo, "WD01U", MattoneCrisi.MATTONE_T02.name());
    // WD keys include suffix variants such as WD04A and WD04B, and each variant is a separate map
    // key listed on its own line.
    put(mappaInfo, "WD02U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD03U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD04A", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD04B", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD05U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD06U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD07A", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD07B", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD08U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD09A", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD09B", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD10U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD11U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD12U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD13U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD14U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD15U", MattoneCrisi.MATTONE_T02.name());
    // MATTONE_T01
    put(mappaInfo, "WD16U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T02
    put(mappaInfo, "WD17U", MattoneCrisi.MATTONE_T02.name());
    // WD16U, just above, is the only WD code mapped to T01; the WD codes on both sides of it map
    // to T02.
    put(mappaInfo, "WD18U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD19U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD20U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD21U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD22U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD23U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD24U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD25U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD26U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD27U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD28U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD29U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD30U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD31U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD32U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD33U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD34U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD35U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD36U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD37U", MattoneCrisi.MATTONE_T02.name());
    put(mappaInfo, "WD38U", MattoneCrisi.MATTONE_T02.name());
    // WD47U follows WD38U with no WD39 to WD46 keys in between, so those codes get no entry.
    put(mappaInfo, "WD47U", MattoneCrisi.MATTONE_T02.name());
    // MATTONE_T01
    put(mappaInfo, "WG31U", MattoneCrisi.MATTONE_T01.name());
    // The WG block is mostly T01, broken by T03 at WG40U, T03CIG at WG69U, and T06A/T06B pairs at
    // WG53U, WG73B, WG82U and WG87U.
    put(mappaInfo, "WG33U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG34U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG36U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG37U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG38U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG39U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T03
    put(mappaInfo, "WG40U", MattoneCrisi.MATTONE_T03.name());
    // MATTONE_T01
    put(mappaInfo, "WG44U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG46U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG48U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG50U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG51U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG52U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T06A
    put2(mappaInfo, "WG53U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T01
    put(mappaInfo, "WG54U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG55U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG58U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG60U", MattoneCrisi.MATTONE_T01.name());
    // WG61A to WG61H are eight distinct keys that all map to T01, and any further suffix letter
    // would need its own line.
    put(mappaInfo, "WG61A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG61B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG61C", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG61D", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG61E", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG61F", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG61G", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG61H", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG67U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG68U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T03CIG
    put(mappaInfo, "WG69U", MattoneCrisi.MATTONE_T03CIG.name());
    // MATTONE_T01
    put(mappaInfo, "WG70U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG72A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG72B", MattoneCrisi.MATTONE_T01.name());
    // WG73A maps to T01, while its sibling WG73B below maps to the T06A/T06B pair, so suffix
    // variants of one number need not share a target.
    put(mappaInfo, "WG73A", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T06A
    put2(mappaInfo, "WG73B", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T01
    put(mappaInfo, "WG75U", MattoneCrisi.MATTONE_T01.name());
    // From WG75U on the codes stay on T01, except that WG82U and WG87U take the paired names
    // before the WK block begins.
    put(mappaInfo, "WG76U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG77U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG78U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG79U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG81U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T06A
    put2(mappaInfo, "WG82U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T01
    put(mappaInfo, "WG83U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG85U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T06A
    put2(mappaInfo, "WG87U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T01
    put(mappaInfo, "WG88U", MattoneCrisi.MATTONE_T01.name());
    // WG96U ends the WG codes. WG90U to WG95U have no keys here, unlike the VG codes with the same
    // numbers.
    put(mappaInfo, "WG89U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WG96U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T05
    put(mappaInfo, "WK01U", MattoneCrisi.MATTONE_T05.name());
    // The WK codes split between T05 (WK01U, WK02U, WK06U, WK17U, WK24U, WK25U), T07 (WK10U,
    // WK20U, WK22U, WK56U) and pairs made with put2 (WK08U, WK16U, WK19U, WK23U).
    put(mappaInfo, "WK02U", MattoneCrisi.MATTONE_T05.name());
    put(mappaInfo, "WK06U", MattoneCrisi.MATTONE_T05.name());
    // MATTONE_T06A
    put2(mappaInfo, "WK08U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T07
    put(mappaInfo, "WK10U", MattoneCrisi.MATTONE_T07.name());
    // MATTONE_T06A
    put2(mappaInfo, "WK16U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T05
    put(mappaInfo, "WK17U", MattoneCrisi.MATTONE_T05.name());
    // MATTONE_T06A
    put2(mappaInfo, "WK19U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T07
    put(mappaInfo, "WK20U", MattoneCrisi.MATTONE_T07.name());
    // MATTONE_T07
    put(mappaInfo, "WK22U", MattoneCrisi.MATTONE_T07.name());
    // MATTONE_T03
    put2(mappaInfo, "WK23U", MattoneCrisi.MATTONE_T03.name(),MattoneCrisi.MATTONE_T04B.name());
    // MATTONE_T05
    put(mappaInfo, "WK24U", MattoneCrisi.MATTONE_T05.name());
    put(mappaInfo, "WK25U", MattoneCrisi.MATTONE_T05.name());
    // MATTONE_T07
    put(mappaInfo, "WK56U", MattoneCrisi.MATTONE_T07.name());
    // MATTONE_T01
    put(mappaInfo, "WM01U", MattoneCrisi.MATTONE_T01.name());
    // Every WM key from WM01U to WM48U maps to T01, including all lettered variants such as WM21A
    // to WM21E.
    put(mappaInfo, "WM02U", MattoneCrisi.MATTONE_T01.name());
    // WM03A to WM03D are four keys for one number, all mapped to T01 like the unsuffixed WM codes
    // around them.
    put(mappaInfo, "WM03A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM03B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM03C", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM03D", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM04U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM05U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM06A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM06B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM07U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM08U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM09A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM09B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM10U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM11U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM12U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM13U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM15A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM15B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM16U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM17U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM18A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM18B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM19U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM20U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM21A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM21B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM21C", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM21D", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM21E", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM22A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM22B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM22C", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM23U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM24U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM25A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM25B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM27A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM27B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM28U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM29U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM30U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM31U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM32U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM33U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM34U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM35U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM36U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM37U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM39U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM40A", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM40B", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM42U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM43U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM44U", MattoneCrisi.MATTONE_T01.name());
    put(mappaInfo, "WM46U", MattoneCrisi.MATTONE_T01.name());
    // WM48U closes the WM codes. WM14, WM26, WM38, WM41, WM45 and WM47 have no key, so lookups for
    // them find nothing in this map.
    put(mappaInfo, "WM48U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T01
    put(mappaInfo, "YG66U", MattoneCrisi.MATTONE_T01.name());
    // MATTONE_T06A
    put2(mappaInfo, "YG74U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // MATTONE_T05
    put(mappaInfo, "YK03U", MattoneCrisi.MATTONE_T05.name());
    // YK03U, YK04U, YK05U and YK18U map to T05. YK21U and YG74U take the T06A/T06B pair, and YG66U
    // takes T01.
    put(mappaInfo, "YK04U", MattoneCrisi.MATTONE_T05.name());
    put(mappaInfo, "YK05U", MattoneCrisi.MATTONE_T05.name());
    put(mappaInfo, "YK18U", MattoneCrisi.MATTONE_T05.name());
    // MATTONE_T06A
    put2(mappaInfo, "YK21U", MattoneCrisi.MATTONE_T06A.name(),MattoneCrisi.MATTONE_T06B.name());
    // The map is returned without being stored in a field, so any caching or reuse is up to the
    // caller.
    return mappaInfo;
  }

}
