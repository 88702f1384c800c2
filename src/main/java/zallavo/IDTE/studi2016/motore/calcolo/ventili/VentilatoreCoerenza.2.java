package zallavo.IDTE.studi2016.motore.calcolo.ventili;

import zallavo.IDTE.studi2016.libreria.io.SystemPath;
import zallavo.IDTE.studi2016.motore.common.CalcoliUtili;

import java.util.Hashtable;

@Deprecated
public class VentilatoreCoerenza extends Ventilatore {

	/*
	 * Computes the territorial weights for the range check: "61" holds the share
	 * of the local units in clusters 2 or 5, "62" the share in clusters 1, 3 or 4.
	 */
	private SogliaMinimaMassima impostaRange61(String nomeIndicatore) throws Exception {
		Hashtable<String, String> htSoglieCoeff = new Hashtable<>();
		double nUnitaCompilate = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
		double[] TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[]{"B00101"},
				false, false);
		double ct2o5 = 0.0;
		double ct1o3o4 = 0.0;
		double ctno2no5 = 0.0;
		if (nUnitaCompilate == 0.0) {
			nUnitaCompilate = 1.0;
		}
		if (codiceStudio.equalsIgnoreCase("WG72A")) {
			String codCatastale = "";
			if (calcolo.getDoubleValue("D00101") == 1.0) {
				codCatastale = !calcolo.getStringValue("D01801").trim().isEmpty() ? calcolo.getStringValue("D01801")
						: calcolo.getStringValue("CodiceCatastale");
				if (calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR, codCatastale, 0) == 2
						|| calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR, codCatastale, 0) == 5) {
					ct2o5 = 1.0;
				}
				ct1o3o4 = 1.0 - ct2o5;
			} else {
				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
				if (nUnitaCompilate == 0.0) {
					nUnitaCompilate = 1.0;
				}
				TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[]{"B00101"}, true,
						false);
				ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
				ct1o3o4 = 1.0 - ct2o5;
			}
		} else if (!codiceStudio.equalsIgnoreCase("UD24U") && !codiceStudio.equalsIgnoreCase("UD26U")
				&& !codiceStudio.equalsIgnoreCase("UD27U") && !codiceStudio.equalsIgnoreCase("UD28U")
				&& !codiceStudio.equalsIgnoreCase("UD33U") && !codiceStudio.equalsIgnoreCase("UD47U")
				&& !codiceStudio.equalsIgnoreCase("VD05U") && !codiceStudio.equalsIgnoreCase("VD15U")
				&& !codiceStudio.equalsIgnoreCase("VG77U") && !codiceStudio.equalsIgnoreCase("VG81U")
				&& !codiceStudio.equalsIgnoreCase("UD15U") && !codiceStudio.equalsIgnoreCase("UD17U")
				&& !codiceStudio.equalsIgnoreCase("UD22U") && !codiceStudio.equalsIgnoreCase("UD23U")
				&& !codiceStudio.equalsIgnoreCase("UD25U") && !codiceStudio.equalsIgnoreCase("UD29U")
				&& !codiceStudio.equalsIgnoreCase("UD30U") && !codiceStudio.equalsIgnoreCase("UD31U")
				&& !codiceStudio.equalsIgnoreCase("UG52U") && !codiceStudio.equalsIgnoreCase("UG81U")
				&& !codiceStudio.equalsIgnoreCase("VG44U") && !codiceStudio.equalsIgnoreCase("VD33U")
				&& !codiceStudio.equalsIgnoreCase("VD35U") && !codiceStudio.equalsIgnoreCase("VD38U")
				&& !codiceStudio.equalsIgnoreCase("VD47U") && !codiceStudio.equalsIgnoreCase("VD04A")
				&& !codiceStudio.equalsIgnoreCase("VD04B") && !codiceStudio.equalsIgnoreCase("VD03U")
				&& !codiceStudio.equalsIgnoreCase("WD04A") && !codiceStudio.equalsIgnoreCase("WD16U")) {
			if (!codiceStudio.equalsIgnoreCase("UG44U") && !codiceStudio.equalsIgnoreCase("UG67U")
					&& !codiceStudio.equalsIgnoreCase("UG74U") && !codiceStudio.equalsIgnoreCase("VD09B")
					&& !codiceStudio.equalsIgnoreCase("VD19U") && !codiceStudio.equalsIgnoreCase("VD21U")
					&& !codiceStudio.equalsIgnoreCase("VD24U") && !codiceStudio.equalsIgnoreCase("WD26U")
					&& !codiceStudio.equalsIgnoreCase("VD27U") && !codiceStudio.equalsIgnoreCase("UG83U")
					&& !codiceStudio.equalsIgnoreCase("UD37U") && !codiceStudio.equalsIgnoreCase("VG83U")
					&& !codiceStudio.equalsIgnoreCase("WG31U") && !codiceStudio.equalsIgnoreCase("WG33U")
					&& !codiceStudio.equalsIgnoreCase("WG34U")) {
				if (codiceStudio.equalsIgnoreCase("VG31U")) {
					ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
					ct1o3o4 = (nUnitaCompilate - (TERPOND[1] + TERPOND[4])) / nUnitaCompilate;
				} else if (!codiceStudio.equalsIgnoreCase("UD41U") && !codiceStudio.equalsIgnoreCase("VG70U")
						&& !codiceStudio.equalsIgnoreCase("VG75U") && !codiceStudio.equalsIgnoreCase("WK16U")
						&& !codiceStudio.equalsIgnoreCase("VG40U") && !codiceStudio.equalsIgnoreCase("WG70U")
						&& !codiceStudio.equalsIgnoreCase("WG75U") && !codiceStudio.equalsIgnoreCase("WG72B")) {
					if (codiceStudio.equalsIgnoreCase("VD16U")) {
						TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
								new String[]{"B00301", "B00401", "B00501", "B00601"}, false, false);
						ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
						ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
					} else if (codiceStudio.equalsIgnoreCase("VD20U")) {
						TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
								new String[]{"B00401", "B00501", "B00601"}, true, false);
						ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
						ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
					} else if (codiceStudio.equalsIgnoreCase("WD20U")) {
						TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
								new String[]{"B00401", "B00501", "B00601"}, true, false);
						ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
						ct1o3o4 = 1.0 - ct2o5;
					} else if (!codiceStudio.equalsIgnoreCase("VD09A") && !codiceStudio.equalsIgnoreCase("WD09A")
							&& !codiceStudio.equalsIgnoreCase("WD09B") && !codiceStudio.equalsIgnoreCase("WD32U")) {
						if (!codiceStudio.equalsIgnoreCase("WD04B") && !codiceStudio.equalsIgnoreCase("WD27U")
								&& !codiceStudio.equalsIgnoreCase("WD21U") && !codiceStudio.equalsIgnoreCase("WD24U")
								&& !codiceStudio.equalsIgnoreCase("WD19U") && !codiceStudio.equalsIgnoreCase("WD26U")
								&& !codiceStudio.equalsIgnoreCase("WD28U")) {
							if (!codiceStudio.equalsIgnoreCase("WD33U") && !codiceStudio.equalsIgnoreCase("WD35U")
									&& !codiceStudio.equalsIgnoreCase("WD38U")) {
								if (codiceStudio.equalsIgnoreCase("UD20U")) {
									TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
											new String[]{"B00401", "B00501", "B00801"}, true, false);
									ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
									ct1o3o4 = 1.0 - ct2o5;
								} else if (codiceStudio.equalsIgnoreCase("UG34U")) {
									double totKwh = 0.0;
									double sommaB03_2o5 = 0.0;
									for (int i = 0; i < nUnitaCompilate; i++) {
										int territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(SystemPath.FILE_GENTR,
												"B00101", new String[0], i, false, false);
										double valoreB00301i = calcolo.getDoubleValueQM_ventili("B00301", i);
										totKwh += valoreB00301i;
										if (territorialita == 2 || territorialita == 5) {
											sommaB03_2o5 += valoreB00301i;
										}
									}
									ct2o5 = sommaB03_2o5 / totKwh;
									ctno2no5 = 1.0 - ct2o5;
									ct1o3o4 = ctno2no5;
								} else if (codiceStudio.equalsIgnoreCase("UG36U")) {
									double sommaB37 = 0.0;
									double sommaB37_2o5 = 0.0;
									for (int i = 0; i < nUnitaCompilate; i++) {
										int terr = calcolo.getClusterSingolaUnitaLocalePerVentili(SystemPath.FILE_GENTR,
												"B00101", new String[]{"B00101"}, i, false, false);
										double B37i = calcolo.getDoubleValueQM_ventili("B03701", i);
										sommaB37 += B37i;
										if (terr == 2 || terr == 5) {
											sommaB37_2o5 += B37i;
										}
									}
									ct2o5 = sommaB37_2o5 / sommaB37;
									ctno2no5 = 1.0 - ct2o5;
									ct1o3o4 = ctno2no5;
								} else if (codiceStudio.equalsIgnoreCase("UG60U")) {
									TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
											new String[]{"B01801", "B01901"}, false, false);
									ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
									ctno2no5 = 1.0 - ct2o5;
									ct1o3o4 = ctno2no5;
								} else if (!codiceStudio.equalsIgnoreCase("UG98U")
										&& !codiceStudio.equalsIgnoreCase("WG70U")) {
									if (!codiceStudio.equalsIgnoreCase("UG75U")
											&& !codiceStudio.equalsIgnoreCase("UG72B")
											&& !codiceStudio.equalsIgnoreCase("TG98U")
											&& !codiceStudio.equalsIgnoreCase("VG89U")) {
										if (codiceStudio.equalsIgnoreCase("UG37U")) {
											double sommaB39 = 0.0;
											double sommaB39_2o5 = 0.0;
											for (int i = 0; i < nUnitaCompilate; i++) {
												int terr = calcolo.getClusterSingolaUnitaLocalePerVentili(SystemPath.FILE_GENTR,
														"B00101", new String[]{"B00101"}, i, false, false);
												double B39i = calcolo.getDoubleValueQM_ventili("B03901", i);
												sommaB39 += B39i;
												if (terr == 2 || terr == 5) {
													sommaB39_2o5 += B39i;
												}
											}
											ct2o5 = sommaB39 == 0.0 ? 0.0 : sommaB39_2o5 / sommaB39;
											ctno2no5 = 1.0 - ct2o5;
											ct1o3o4 = ctno2no5;
										} else if (codiceStudio.equalsIgnoreCase("UG72A")) {
											boolean licenza = calcolo.getDoubleValue("D02001") != 0.0;
											int TERGEN = -1;
											TERGEN = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
													calcolo.getStringValue("D02201"), 0);
											if (TERGEN == -1) {
												TERGEN = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
														calcolo.getStringValue("CodiceCatastale"), 0);
											}
											if (licenza) {
												TERPOND = new double[5];
												TERPOND[TERGEN - 1] = 1.0;
											} else {
												TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
														"B00101", new String[]{"B00101"}, true, false);
											}
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										} else if (codiceStudio.equalsIgnoreCase("UD03U")) {
											TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
													new String[]{"B00401", "B00501", "B00601", "B00701", "B00901"},
													true, false);
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										} else if (codiceStudio.equalsIgnoreCase("WD19U")) {
											TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
													new String[]{"B00401", "B00501", "B00601", "B00701", "B00901"},
													false, false);
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										} else if (codiceStudio.equalsIgnoreCase("UD36U")) {
											TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
													new String[]{"B00401", "B00501", "B00601", "B00701"}, true, false);
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										} else if (!codiceStudio.equalsIgnoreCase("UG42U")
												&& !codiceStudio.equalsIgnoreCase("UG48U")
												&& !codiceStudio.equalsIgnoreCase("UG77U")) {
											if (codiceStudio.equalsIgnoreCase("VG33U")) {
												double tot2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
														"B00501", 2, 2);
												double tot5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
														"B00501", 5, 5);
												double cum_estetica_mq = calcolo.getSommaUnitaLocali("B00501");
												ct2o5 = (tot2 + tot5) / cum_estetica_mq;
												ct1o3o4 = (cum_estetica_mq - (tot2 + tot5)) / cum_estetica_mq;
											} else if (codiceStudio.equalsIgnoreCase("VG34U")) {
												if (nUnitaCompilate == 1.0) {
													boolean cl2 = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
															CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0,
															calcolo.getPosizione()), 0) == 2
															|| calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
															CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0,
															calcolo.getPosizione()), 0) == 5;
													boolean cl5 = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
															CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0,
															calcolo.getPosizione()), 0) != 2
															&& calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
															CalcoliUtili.getStringValueQuadroMultiplo("B00101", 0,
															calcolo.getPosizione()), 0) != 5;
													ct2o5 = cl2 ? 1.0 : 0.0;
													ct1o3o4 = cl5 ? 1.0 : 0.0;
												} else {
													double kwh2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B00301", 2, 2);
													double kwh5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B00301", 5, 5);
													double totKwh = calcolo.getSommaUnitaLocali("B00301");
													ct2o5 = (kwh2 + kwh5) / totKwh;
													ct1o3o4 = (totKwh - (kwh2 + kwh5)) / totKwh;
												}
											} else if (!codiceStudio.equalsIgnoreCase("WG36U")
													&& !codiceStudio.equalsIgnoreCase("VG37U")) {
												if (codiceStudio.equalsIgnoreCase("WG58U")) {
													double tot2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B00401", 2, 2);
													double tot5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B00401", 5, 5);
													double tot_pres = calcolo.getSommaUnitaLocali("B00401");
													ct2o5 = (tot2 + tot5) / tot_pres;
													ct1o3o4 = (tot_pres - (tot2 + tot5)) / tot_pres;
												} else if (codiceStudio.equalsIgnoreCase("WG60U")) {
													double tot2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B02101", 2, 2)
															+ calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B02201", 2, 2);
													double tot5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B02101", 5, 5)
															+ calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
															"B02201", 5, 5);
													double TOT_LETT_SDR = calcolo.getSommaUnitaLocali("B02101")
															+ calcolo.getSommaUnitaLocali("B02201");
													ct2o5 = (tot2 + tot5) / TOT_LETT_SDR;
													ct1o3o4 = (TOT_LETT_SDR - (tot2 + tot5)) / TOT_LETT_SDR;
												} else if (codiceStudio.equalsIgnoreCase("VG72A")) {
													boolean licenza = calcolo.getDoubleValue("D00101") != 0.0;
													if (licenza) {
														String comune = calcolo.getStringValue("D01501");
														if (comune != null && !comune.equals("")) {
															ct2o5 = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
																	comune, 0) != 2
																	&& calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
																	comune, 0) != 5 ? 0 : 1;
															ct1o3o4 = calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
																	comune, 0) != 2
																	&& calcolo.getClusterTerritoriale(SystemPath.FILE_GENTR,
																	comune, 0) != 5 ? 1 : 0;
														} else {
															ct2o5 = calcolo.getClusterAnagrafico(SystemPath.FILE_GENTR,
																	"comunale") != 2
																	&& calcolo.getClusterAnagrafico(SystemPath.FILE_GENTR,
																	"comunale") != 5 ? 0 : 1;
															ct1o3o4 = calcolo.getClusterAnagrafico(SystemPath.FILE_GENTR,
																	"comunale") != 2
																	&& calcolo.getClusterAnagrafico(SystemPath.FILE_GENTR,
																	"comunale") != 5 ? 1 : 0;
														}
													} else {
														TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																"B00101", new String[]{"B00101"}, true, false);
														ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
														ct1o3o4 = 1.0 - ct2o5;
													}
												} else if (codiceStudio.equalsIgnoreCase("VG38U")) {
													nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
													ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
													ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
												} else if (codiceStudio.equalsIgnoreCase("VG48U")) {
													TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
															"B00101", new String[]{"B00101"}, true, false);
													nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
													if (nUnitaCompilate == 0.0) {
														nUnitaCompilate = 1.0;
													}
													ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
													ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
												} else if (!codiceStudio.equalsIgnoreCase("VD11U")
														&& !codiceStudio.equalsIgnoreCase("VD22U")
														&& !codiceStudio.equalsIgnoreCase("WD03U")) {
													if (!codiceStudio.equalsIgnoreCase("VD17U")
															&& !codiceStudio.equalsIgnoreCase("VD23U")
															&& !codiceStudio.equalsIgnoreCase("VD30U")
															&& !codiceStudio.equalsIgnoreCase("VD31U")) {
														if (codiceStudio.equalsIgnoreCase("VD29U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00901"}, false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD36U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701"},
																	false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD25U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701"},
																	false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD37U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801", "B00901", "B01001"}, false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VG52U")) {
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00601", "B00701", "B00801"},
																	false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = 1.0 - ct2o5;
														} else if (codiceStudio.equalsIgnoreCase("VD39U")) {
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																	"B00501", "B00601", "B00701", "B00801", "B00901",
																	"B01001"});
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801", "B00901", "B01001"}, false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD40U")) {
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																	"B00501", "B00601", "B00701", "B00801"});
															if (nUnitaCompilate == 0.0) {
																nUnitaCompilate = 1.0;
															}
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801"}, true, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (codiceStudio.equalsIgnoreCase("VD41U")) {
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																	"B00501", "B00601", "B00701", "B00801", "B00901"});
															if (nUnitaCompilate == 0.0) {
																nUnitaCompilate = 1.0;
															}
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801", "B00901"}, true, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														} else if (!codiceStudio.equalsIgnoreCase("VD42U")
																&& !codiceStudio.equalsIgnoreCase("VD46U")) {
															if (codiceStudio.equalsIgnoreCase("VD43U")) {
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																		"B00501", "B00601", "B00701"});
																if (nUnitaCompilate == 0.0) {
																	nUnitaCompilate = 1.0;
																}
																TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																		"B00101",
																		new String[]{"B00401", "B00501", "B00601",
																		"B00701"}, true, false);
																ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																		/ nUnitaCompilate;
															} else if (!codiceStudio.equalsIgnoreCase("VD44U")
																	&& !codiceStudio.equalsIgnoreCase("VD49U")) {
																if (codiceStudio.equalsIgnoreCase("VD45U")) {
																	nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																			"B00501", "B00601", "B00701", "B00801",
																			"B00901", "B01201", "B01301", "B01401",
																			"B01501"});
																	TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																			"B00101",
																			new String[]{"B00401", "B00501", "B00601",
																			"B00701", "B00801", "B00901", "B01201",
																			"B01301", "B01401", "B01501"}, false, false);
																	ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																	ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																			/ nUnitaCompilate;
																} else if (codiceStudio.equalsIgnoreCase("WD04A")) {
																	nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																			"B00501", "B00601", "B00801", "B00901",
																			"B01001", "B01101", "B01201", "B01301"});
																	TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																			"B00101",
																			new String[]{"B00401", "B00501", "B00601",
																			"B00801", "B00901", "B01001", "B01101",
																			"B01201", "B01301"}, false, false);
																	ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																	ct1o3o4 = 1.0 - ct2o5;
																} else if (!codiceStudio.equalsIgnoreCase("WD01U")
																		&& !codiceStudio.equalsIgnoreCase("WD02U")
																		&& !codiceStudio.equalsIgnoreCase("WD07A")
																		&& !codiceStudio.equalsIgnoreCase("WD07B")
																		&& !codiceStudio.equalsIgnoreCase("WD10U")
																		&& !codiceStudio.equalsIgnoreCase("WD47U")) {
																	if (codiceStudio.equalsIgnoreCase("WD06U")) {
																		nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																				"B00501", "B00601", "B00701", "B00801"});
																		TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																				"B00101",
																				new String[]{"B00401", "B00501",
																				"B00601", "B00701", "B00801"}, false,
																				false);
																		ct2o5 = (TERPOND[1] + TERPOND[4])
																				/ nUnitaCompilate;
																		ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																				/ nUnitaCompilate;
																	} else if (!codiceStudio.equalsIgnoreCase("WD08U")
																			&& !codiceStudio.equalsIgnoreCase("WD18U")) {
																		if (codiceStudio.equalsIgnoreCase("WD12U")) {
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301",
																					"B00401", "B00501", "B00601"});
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101",
																					new String[]{"B00301", "B00401",
																					"B00501", "B00601"}, false, false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																					/ nUnitaCompilate;
																		} else if (codiceStudio.equalsIgnoreCase("WD16U")) {
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301",
																					"B00401", "B00501", "B00601"});
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101",
																					new String[]{"B00301", "B00401",
																					"B00501", "B00601"}, false, false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = 1.0 - ct2o5;
																		} else if (codiceStudio.equalsIgnoreCase("WD34U")) {
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301",
																					"B00401"});
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101",
																					new String[]{"B00301", "B00401"}, false,
																					false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																					/ nUnitaCompilate;
																		} else if (codiceStudio.equalsIgnoreCase("VM80U")) {
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00301"});
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101", new String[]{"B00301"}, false,
																					false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																					/ nUnitaCompilate;
																		} else if (!codiceStudio.equalsIgnoreCase("WG74U")
																				&& !codiceStudio.equalsIgnoreCase("WG39U")) {
																			if (codiceStudio.equalsIgnoreCase("WG44U")) {
																				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
																				TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																						"B00101", new String[]{"B00101"}, false,
																						false);
																				ct2o5 = (TERPOND[1] + TERPOND[4])
																						/ nUnitaCompilate;
																				ct1o3o4 = (nUnitaCompilate
																						- (TERPOND[1] + TERPOND[4]))
																						/ nUnitaCompilate;
																			} else if (codiceStudio.equalsIgnoreCase("VG96U")) {
																				nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
																				TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																						"B00101", new String[]{"B00101"}, false,
																						false);
																				ct2o5 = (TERPOND[1] + TERPOND[4])
																						/ nUnitaCompilate;
																				ct1o3o4 = 1.0 - ct2o5;
																			} else if (codiceStudio.equalsIgnoreCase("WG67U")
																					|| codiceStudio.equalsIgnoreCase("WG37U")) {
																				String campoComune = "";
																				String fileTerr = "";
																				String campoSommaB = "";
																				String[] campiRichiesti = null;
																				int territorialita = 0;
																				if (codiceStudio.equalsIgnoreCase("WG67U")) {
																					campoComune = "B00101";
																					campiRichiesti = new String[]{"B00801"};
																					fileTerr = SystemPath.FILE_GENTR;
																					campoSommaB = "B00801";
																					nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
																				} else if (codiceStudio.equalsIgnoreCase("WG37U")) {
																					campoComune = "B00101";
																					campiRichiesti = new String[]{"B00101"};
																					fileTerr = SystemPath.FILE_GENTR;
																					campoSommaB = "B03101";
																					nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);
																				}
																				double sommaB = 0.0;
																				double sommaB_2o5 = 0.0;
																				double sommaB_no2no5 = 0.0;
																				double valoreB = 0.0;
																				for (int i = 0; i < nUnitaCompilate; i++) {
																					if (codiceStudio.equalsIgnoreCase("WG37U")) {
																						territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr,
																								campoComune, campiRichiesti, i, true,
																								false);
																					} else {
																						territorialita = calcolo.getClusterSingolaUnitaLocalePerVentili(fileTerr,
																								campoComune, campiRichiesti, i, false,
																								false);
																					}
																					valoreB = calcolo.getDoubleValueQM_ventili(campoSommaB,
																							i);
																					sommaB += valoreB;
																					if (territorialita != 2 && territorialita != 5) {
																						sommaB_no2no5 += valoreB;
																					} else {
																						sommaB_2o5 += valoreB;
																					}
																				}
																				if (nUnitaCompilate != 1.0 && sommaB != 0.0) {
																					ct2o5 = sommaB_2o5 / sommaB;
																					ct1o3o4 = sommaB_no2no5 / sommaB;
																				} else {
																					TERPOND = calcolo.getClustersTerritoriali(fileTerr,
																							campoComune, campiRichiesti, false,
																							false);
																					ct2o5 = (TERPOND[1] + TERPOND[4])
																							/ nUnitaCompilate;
																					ct1o3o4 = (nUnitaCompilate
																							- (TERPOND[1] + TERPOND[4]))
																							/ nUnitaCompilate;
																				}
																			}
																		} else {
																			nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00101"});
																			if (nUnitaCompilate == 0.0) {
																				nUnitaCompilate = 1.0;
																			}
																			TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																					"B00101", new String[]{"B00101"}, true,
																					false);
																			ct2o5 = (TERPOND[1] + TERPOND[4])
																					/ nUnitaCompilate;
																			ct1o3o4 = (nUnitaCompilate
																					- (TERPOND[1] + TERPOND[4]))
																					/ nUnitaCompilate;
																		}
																	} else {
																		nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																				"B00501", "B00601", "B00701", "B00801"});
																		TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																				"B00101",
																				new String[]{"B00401", "B00501",
																				"B00601", "B00701", "B00801"}, false,
																				false);
																		ct2o5 = (TERPOND[1] + TERPOND[4])
																				/ nUnitaCompilate;
																		ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																				/ nUnitaCompilate;
																	}
																} else {
																	nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																			"B00501", "B00601", "B00701"});
																	TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																			"B00101",
																			new String[]{"B00401", "B00501", "B00601",
																			"B00701"}, false, false);
																	ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																	ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																			/ nUnitaCompilate;
																}
															} else {
																nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																		"B00501", "B00601", "B00701", "B00801"});
																TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																		"B00101",
																		new String[]{"B00401", "B00501", "B00601",
																		"B00701", "B00801"}, false, false);
																ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
																ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																		/ nUnitaCompilate;
															}
														} else {
															nUnitaCompilate = calcolo.getUnitaLocaliCompilate(new String[]{"B00401",
																	"B00501", "B00601", "B00701", "B00801", "B00901"});
															TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																	"B00101",
																	new String[]{"B00401", "B00501", "B00601", "B00701",
																	"B00801", "B00901"}, false, false);
															ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
															ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																	/ nUnitaCompilate;
														}
													} else {
														TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
																"B00101",
																new String[]{"B00401", "B00501", "B00601", "B00701",
																"B00801", "B00901"}, false, false);
														ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
														ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3])
																/ nUnitaCompilate;
													}
												} else {
													TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR,
															"B00101",
															new String[]{"B00401", "B00501", "B00601", "B00701",
															"B00801"}, false, false);
													ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
													ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
												}
											} else {
												double p_clc2 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
														"B03701", 2, 2);
												double p_clc5 = calcolo.getSommaUnitaLocaliTerritoriale(SystemPath.FILE_GENTR,
														"B03701", 5, 5);
												ct2o5 = (p_clc2 + p_clc5) / 100.0;
												ct1o3o4 = (100.0 - (p_clc2 + p_clc5)) / 100.0;
											}
										} else {
											TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
													new String[]{"B00101", "B00201"}, true, false);
											ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
											ct1o3o4 = 1.0 - ct2o5;
										}
									} else {
										TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
												new String[]{"B00101"}, true, false);
										ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
										ct1o3o4 = 1.0 - ct2o5;
									}
								} else {
									TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
											new String[]{"B00101"}, true, false);
									ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
									ctno2no5 = 1.0 - ct2o5;
									ct1o3o4 = ctno2no5;
								}
							} else {
								TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
										new String[]{"B00401", "B00501", "B00601", "B00701", "B00801"}, false, false);
								ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
								ct1o3o4 = 1.0 - ct2o5;
							}
						} else {
							TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
									new String[]{"B00401", "B00501", "B00601", "B00701", "B00801"}, false, false);
							ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
							ct1o3o4 = 1.0 - ct2o5;
						}
					} else {
						TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101",
								new String[]{"B00401", "B00501", "B00601", "B00701", "B00801"}, true, false);
						ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
						ct1o3o4 = 1.0 - ct2o5;
					}
				} else {
					TERPOND = calcolo.getClustersTerritoriali(SystemPath.FILE_GENTR, "B00101", new String[]{"B00101"},
							true, false);
					ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
					ct1o3o4 = 1.0 - ct2o5;
				}
			} else {
				ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
				ctno2no5 = 1.0 - ct2o5;
				ct1o3o4 = ctno2no5;
			}
		} else {
			ct2o5 = (TERPOND[1] + TERPOND[4]) / nUnitaCompilate;
			ct1o3o4 = (TERPOND[0] + TERPOND[2] + TERPOND[3]) / nUnitaCompilate;
		}
		htSoglieCoeff.put("61", Double.toString(ct2o5));
		htSoglieCoeff.put("62", Double.toString(ct1o3o4));
		return impostaRangeConPonderazioneTerritoriale(nomeIndicatore, htSoglieCoeff);
	}
}
