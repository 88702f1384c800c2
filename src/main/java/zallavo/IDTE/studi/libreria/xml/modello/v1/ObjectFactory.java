/*
 * Registers the element vocabulary of one XML namespace with JAXB, so that model objects can be
 * read from and written to XML in that namespace. The create*Type methods return fresh, empty
 * instances of the bound classes. The create<Element> methods, annotated with XmlElementDecl, wrap
 * a value in a JAXBElement that carries one of the static QName constants as its element name.
 * Marshalling needs that name whenever a class is not itself bound to a root element, or when one
 * class backs several element names. The QName constants, the annotations and the factory methods
 * must stay in step, because JAXB reads the annotations while the constants set the names at
 * runtime.
 */
package zallavo.IDTE.studi.libreria.xml.modello.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * XmlRegistry marks this class as the place JAXB searches for XmlElementDecl methods when a
 * JAXBContext is built from this package or from this class. Without the marker, none of the
 * element declarations below would be known to the context. Unmarshalling would then fail to map
 * these element names back to their classes.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each constant pairs the one namespace URI shared by this factory with a local element name.
     * The same URI is repeated as a literal in every constant and in every XmlElementDecl
     * annotation, so a namespace change has to touch all of them alike. If a constant and its
     * annotation disagree, the name written on marshalling differs from the name JAXB expects on
     * unmarshalling, and round trips break.
     */
    private static final QName _Calcolo_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "calcolo");
    private static final QName _TokenMessaggio_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "tokenMessaggio");
    private static final QName _Modello_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "modello");
    private static final QName _FormulaApplicabilita_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "formulaApplicabilita");
    private static final QName _Model_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "model");
    private static final QName _Combobox_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "combobox");
    /**
     * The local names are case-sensitive and must match the schema exactly. For example, children
     * and Children would be two unrelated elements, so the spelling here is a contract with the
     * XML documents and not a Java naming choice.
     */
    private static final QName _Children_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "children");
    private static final QName _Controlli_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "controlli");
    private static final QName _Hbox_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "hbox");
    private static final QName _Indicatori_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "indicatori");
    private static final QName _Attivita_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "attivita");
    private static final QName _GridRowConstraints_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "gridRowConstraints");
    private static final QName _Forms_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "forms");
    private static final QName _FormulaCoerenza_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "formulaCoerenza");
    private static final QName _Grid_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "grid");
    private static final QName _Elemento_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "elemento");
    private static final QName _Form_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "form");
    private static final QName _Chiave_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "chiave");
    private static final QName _Cell_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "cell");
    private static final QName _Parametro_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "parametro");
    private static final QName _Legame_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "legame");
    private static final QName _Row_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "row");
    private static final QName _Include_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "include");
    /**
     * This local name contains a hyphen, which no Java identifier can hold. The constant and the
     * factory method therefore use MetaData, while the XML element stays meta-data. Renaming the
     * method is harmless, but altering this string changes the element that is read and written.
     */
    private static final QName _MetaData_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "meta-data");
    private static final QName _Valori_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "valori");
    private static final QName _TokensMessaggio_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "tokensMessaggio");
    private static final QName _Label_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "label");
    private static final QName _FormulaMR_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "formulaMR");
    private static final QName _Titolo_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "titolo");
    private static final QName _Clusters_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "clusters");
    private static final QName _Textarea_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "textarea");
    private static final QName _Indice_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "indice");
    private static final QName _Models_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "models");
    private static final QName _Controllo_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "controllo");
    private static final QName _Textfield_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "textfield");
    private static final QName _FormulaCalcolo_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "formulaCalcolo");
    private static final QName _RowConstraints_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "rowConstraints");
    private static final QName _ColumnConstraints_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "columnConstraints");
    private static final QName _Ateco_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "ateco");
    private static final QName _Gap_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "gap");
    private static final QName _GridColumnConstraints_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "gridColumnConstraints");
    private static final QName _Checkbox_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "checkbox");
    private static final QName _Cluster_QNAME = new QName("http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", "cluster");

    /**
     * JAXB creates the registry by reflection, so a public no-argument constructor has to exist.
     * The factory keeps no state beyond the static constants, so any number of instances behave
     * identically.
     */
    public ObjectFactory() {
    }

    /**
     * The plain factory methods below only call the no-argument constructor and return the new
     * object with no element wrapper. JAXB can call them while unmarshalling. Callers use them to
     * build an object tree by hand before wrapping the root with one of the create<Element>
     * methods.
     */
    public ModelCellType createModelCellType() {
        return new ModelCellType();
    }

    public TextfieldType createTextfieldType() {
        return new TextfieldType();
    }

    public ChiaveType createChiaveType() {
        return new ChiaveType();
    }

    public AttivitaType createAttivitaType() {
        return new AttivitaType();
    }

    public ControlloType createControlloType() {
        return new ControlloType();
    }

    public ComboboxType createComboboxType() {
        return new ComboboxType();
    }

    public FieldCellType createFieldCellType() {
        return new FieldCellType();
    }

    public LegameType createLegameType() {
        return new LegameType();
    }

    public LabelType createLabelType() {
        return new LabelType();
    }

    public TextareaType createTextareaType() {
        return new TextareaType();
    }

    public IndicatoriType createIndicatoriType() {
        return new IndicatoriType();
    }

    public ControlliType createControlliType() {
        return new ControlliType();
    }

    public ColumnConstraintsType createColumnConstraintsType() {
        return new ColumnConstraintsType();
    }

    public TokensMessaggioType createTokensMessaggioType() {
        return new TokensMessaggioType();
    }

    public ModelloType createModelloType() {
        return new ModelloType();
    }

    public TokenMessaggioType createTokenMessaggioType() {
        return new TokenMessaggioType();
    }

    public TitoloType createTitoloType() {
        return new TitoloType();
    }

    public MetaDataType createMetaDataType() {
        return new MetaDataType();
    }

    public ChildrenType createChildrenType() {
        return new ChildrenType();
    }

    /**
     * One class backs two element names, gridRowConstraints and gridColumnConstraints. The object
     * alone does not say whether it describes rows or columns; only the JAXBElement name made by
     * createGridRowConstraints or createGridColumnConstraints carries that difference.
     */
    public GridConstraintsType createGridConstraintsType() {
        return new GridConstraintsType();
    }

    public AtecoType createAtecoType() {
        return new AtecoType();
    }

    public IndiceType createIndiceType() {
        return new IndiceType();
    }

    public HboxType createHboxType() {
        return new HboxType();
    }

    public RowConstraintsType createRowConstraintsType() {
        return new RowConstraintsType();
    }

    public FormType createFormType() {
        return new FormType();
    }

    public IncludeType createIncludeType() {
        return new IncludeType();
    }

    public ModelType createModelType() {
        return new ModelType();
    }

    public FormsType createFormsType() {
        return new FormsType();
    }

    public ValoriType createValoriType() {
        return new ValoriType();
    }

    public ModelsType createModelsType() {
        return new ModelsType();
    }

    public ElementoType createElementoType() {
        return new ElementoType();
    }

    public GapType createGapType() {
        return new GapType();
    }

    public ClusterType createClusterType() {
        return new ClusterType();
    }

    public CheckboxType createCheckboxType() {
        return new CheckboxType();
    }

    public ListaIndiciType createListaIndiciType() {
        return new ListaIndiciType();
    }

    public GridType createGridType() {
        return new GridType();
    }

    public CalcoloType createCalcoloType() {
        return new CalcoloType();
    }

    public TagType createTagType() {
        return new TagType();
    }

    public ClustersType createClustersType() {
        return new ClustersType();
    }

    /**
     * FormulaIndiceType is the value class of four elements: formulaApplicabilita,
     * formulaCoerenza, formulaMR and formulaCalcolo. Code that receives one of these after
     * unmarshalling has to read JAXBElement.getName() to tell which formula it holds, because the
     * class gives no clue.
     */
    public FormulaIndiceType createFormulaIndiceType() {
        return new FormulaIndiceType();
    }

    public ParametroType createParametroType() {
        return new ParametroType();
    }

    public RowType createRowType() {
        return new RowType();
    }

    /**
     * CellType is the value class of the cell element, which serves as the head of the
     * substitution group declared further down. Any code that walks a list of cells should expect
     * the member elements (combobox, hbox, label, textarea, textfield, gap, checkbox) in place of
     * cell.
     */
    public CellType createCellType() {
        return new CellType();
    }

    /**
     * Every create<Element> method follows the same pattern shown here. It passes the QName
     * constant as the element name, the value's own class as the declared type, and null as the
     * scope, which marks a global element that is not tied to an enclosing class. The value object
     * is wrapped, not copied, so later changes to it show in the marshalled output. For example,
     * marshalling createCalcolo(c) writes an element with local name calcolo in this namespace,
     * whose content comes from c.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "calcolo")
    public JAXBElement<CalcoloType> createCalcolo(CalcoloType value) {
        return new JAXBElement<CalcoloType>(_Calcolo_QNAME, CalcoloType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "tokenMessaggio")
    public JAXBElement<TokenMessaggioType> createTokenMessaggio(TokenMessaggioType value) {
        return new JAXBElement<TokenMessaggioType>(_TokenMessaggio_QNAME, TokenMessaggioType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "modello")
    public JAXBElement<ModelloType> createModello(ModelloType value) {
        return new JAXBElement<ModelloType>(_Modello_QNAME, ModelloType.class, null, value);
    }

    /**
     * This is the first of the four elements that share FormulaIndiceType. It differs from
     * createFormulaCoerenza, createFormulaMR and createFormulaCalcolo only in the QName it
     * attaches, so picking the wrong method silently writes the wrong element name with the same
     * content.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "formulaApplicabilita")
    public JAXBElement<FormulaIndiceType> createFormulaApplicabilita(FormulaIndiceType value) {
        return new JAXBElement<FormulaIndiceType>(_FormulaApplicabilita_QNAME, FormulaIndiceType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "model")
    public JAXBElement<ModelType> createModel(ModelType value) {
        return new JAXBElement<ModelType>(_Model_QNAME, ModelType.class, null, value);
    }

    /**
     * The substitutionHead attributes make combobox a member of the cell substitution group. A
     * combobox element may therefore appear wherever the schema allows cell, and JAXB unmarshals
     * it into a JAXBElement whose value is a ComboboxType. Seven elements in this factory join
     * that group; a new cell variant needs the same two attributes, or JAXB will not accept it in
     * cell positions.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "combobox", substitutionHeadNamespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", substitutionHeadName = "cell")
    public JAXBElement<ComboboxType> createCombobox(ComboboxType value) {
        return new JAXBElement<ComboboxType>(_Combobox_QNAME, ComboboxType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "children")
    public JAXBElement<ChildrenType> createChildren(ChildrenType value) {
        return new JAXBElement<ChildrenType>(_Children_QNAME, ChildrenType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "controlli")
    public JAXBElement<ControlliType> createControlli(ControlliType value) {
        return new JAXBElement<ControlliType>(_Controlli_QNAME, ControlliType.class, null, value);
    }

    /**
     * hbox joins the cell substitution group like combobox. As a member it may appear wherever
     * cell is expected, and its content is bound to HboxType.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "hbox", substitutionHeadNamespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", substitutionHeadName = "cell")
    public JAXBElement<HboxType> createHbox(HboxType value) {
        return new JAXBElement<HboxType>(_Hbox_QNAME, HboxType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "indicatori")
    public JAXBElement<IndicatoriType> createIndicatori(IndicatoriType value) {
        return new JAXBElement<IndicatoriType>(_Indicatori_QNAME, IndicatoriType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "attivita")
    public JAXBElement<AttivitaType> createAttivita(AttivitaType value) {
        return new JAXBElement<AttivitaType>(_Attivita_QNAME, AttivitaType.class, null, value);
    }

    /**
     * Both gridRowConstraints and gridColumnConstraints build a JAXBElement of
     * GridConstraintsType. Only the QName passed here separates the two.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "gridRowConstraints")
    public JAXBElement<GridConstraintsType> createGridRowConstraints(GridConstraintsType value) {
        return new JAXBElement<GridConstraintsType>(_GridRowConstraints_QNAME, GridConstraintsType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "forms")
    public JAXBElement<FormsType> createForms(FormsType value) {
        return new JAXBElement<FormsType>(_Forms_QNAME, FormsType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "formulaCoerenza")
    public JAXBElement<FormulaIndiceType> createFormulaCoerenza(FormulaIndiceType value) {
        return new JAXBElement<FormulaIndiceType>(_FormulaCoerenza_QNAME, FormulaIndiceType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "grid")
    public JAXBElement<GridType> createGrid(GridType value) {
        return new JAXBElement<GridType>(_Grid_QNAME, GridType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "elemento")
    public JAXBElement<ElementoType> createElemento(ElementoType value) {
        return new JAXBElement<ElementoType>(_Elemento_QNAME, ElementoType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "form")
    public JAXBElement<FormType> createForm(FormType value) {
        return new JAXBElement<FormType>(_Form_QNAME, FormType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "chiave")
    public JAXBElement<ChiaveType> createChiave(ChiaveType value) {
        return new JAXBElement<ChiaveType>(_Chiave_QNAME, ChiaveType.class, null, value);
    }

    /**
     * The plain cell element is the head of the group. Calling createCell writes cell itself,
     * never one of its substitutes, even when the value passed in is an instance of a class that a
     * member element uses. The element name comes from the constant, not from the runtime class of
     * the value.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "cell")
    public JAXBElement<CellType> createCell(CellType value) {
        return new JAXBElement<CellType>(_Cell_QNAME, CellType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "parametro")
    public JAXBElement<ParametroType> createParametro(ParametroType value) {
        return new JAXBElement<ParametroType>(_Parametro_QNAME, ParametroType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "legame")
    public JAXBElement<LegameType> createLegame(LegameType value) {
        return new JAXBElement<LegameType>(_Legame_QNAME, LegameType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "row")
    public JAXBElement<RowType> createRow(RowType value) {
        return new JAXBElement<RowType>(_Row_QNAME, RowType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "include")
    public JAXBElement<IncludeType> createInclude(IncludeType value) {
        return new JAXBElement<IncludeType>(_Include_QNAME, IncludeType.class, null, value);
    }

    /**
     * The annotation name and _MetaData_QNAME both spell meta-data with the hyphen, so the element
     * written by marshalling and the one matched by unmarshalling agree.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "meta-data")
    public JAXBElement<MetaDataType> createMetaData(MetaDataType value) {
        return new JAXBElement<MetaDataType>(_MetaData_QNAME, MetaDataType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "valori")
    public JAXBElement<ValoriType> createValori(ValoriType value) {
        return new JAXBElement<ValoriType>(_Valori_QNAME, ValoriType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "tokensMessaggio")
    public JAXBElement<TokensMessaggioType> createTokensMessaggio(TokensMessaggioType value) {
        return new JAXBElement<TokensMessaggioType>(_TokensMessaggio_QNAME, TokensMessaggioType.class, null, value);
    }

    /**
     * label is a further member of the cell substitution group. Its content is bound to LabelType,
     * and the element may appear wherever cell is allowed.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "label", substitutionHeadNamespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", substitutionHeadName = "cell")
    public JAXBElement<LabelType> createLabel(LabelType value) {
        return new JAXBElement<LabelType>(_Label_QNAME, LabelType.class, null, value);
    }

    /**
     * Like the other formula methods, this one wraps a FormulaIndiceType. The element name
     * formulaMR is what marks the value, since the same class also backs formulaApplicabilita,
     * formulaCoerenza and formulaCalcolo.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "formulaMR")
    public JAXBElement<FormulaIndiceType> createFormulaMR(FormulaIndiceType value) {
        return new JAXBElement<FormulaIndiceType>(_FormulaMR_QNAME, FormulaIndiceType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "titolo")
    public JAXBElement<TitoloType> createTitolo(TitoloType value) {
        return new JAXBElement<TitoloType>(_Titolo_QNAME, TitoloType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "clusters")
    public JAXBElement<ClustersType> createClusters(ClustersType value) {
        return new JAXBElement<ClustersType>(_Clusters_QNAME, ClustersType.class, null, value);
    }

    /**
     * textarea is a member of the cell substitution group. Its content is bound to TextareaType.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "textarea", substitutionHeadNamespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", substitutionHeadName = "cell")
    public JAXBElement<TextareaType> createTextarea(TextareaType value) {
        return new JAXBElement<TextareaType>(_Textarea_QNAME, TextareaType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "indice")
    public JAXBElement<IndiceType> createIndice(IndiceType value) {
        return new JAXBElement<IndiceType>(_Indice_QNAME, IndiceType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "models")
    public JAXBElement<ModelsType> createModels(ModelsType value) {
        return new JAXBElement<ModelsType>(_Models_QNAME, ModelsType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "controllo")
    public JAXBElement<ControlloType> createControllo(ControlloType value) {
        return new JAXBElement<ControlloType>(_Controllo_QNAME, ControlloType.class, null, value);
    }

    /**
     * textfield is a member of the cell substitution group. Its content is bound to TextfieldType.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "textfield", substitutionHeadNamespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", substitutionHeadName = "cell")
    public JAXBElement<TextfieldType> createTextfield(TextfieldType value) {
        return new JAXBElement<TextfieldType>(_Textfield_QNAME, TextfieldType.class, null, value);
    }

    /**
     * This is the fourth element that shares FormulaIndiceType; its name is formulaCalcolo.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "formulaCalcolo")
    public JAXBElement<FormulaIndiceType> createFormulaCalcolo(FormulaIndiceType value) {
        return new JAXBElement<FormulaIndiceType>(_FormulaCalcolo_QNAME, FormulaIndiceType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "rowConstraints")
    public JAXBElement<RowConstraintsType> createRowConstraints(RowConstraintsType value) {
        return new JAXBElement<RowConstraintsType>(_RowConstraints_QNAME, RowConstraintsType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "columnConstraints")
    public JAXBElement<ColumnConstraintsType> createColumnConstraints(ColumnConstraintsType value) {
        return new JAXBElement<ColumnConstraintsType>(_ColumnConstraints_QNAME, ColumnConstraintsType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "ateco")
    public JAXBElement<AtecoType> createAteco(AtecoType value) {
        return new JAXBElement<AtecoType>(_Ateco_QNAME, AtecoType.class, null, value);
    }

    /**
     * gap is a member of the cell substitution group. Its content is bound to GapType.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "gap", substitutionHeadNamespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", substitutionHeadName = "cell")
    public JAXBElement<GapType> createGap(GapType value) {
        return new JAXBElement<GapType>(_Gap_QNAME, GapType.class, null, value);
    }

    /**
     * This is the column counterpart of createGridRowConstraints. It takes the same
     * GritConstraintsType class and differs only in the QName it attaches.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "gridColumnConstraints")
    public JAXBElement<GridConstraintsType> createGridColumnConstraints(GridConstraintsType value) {
        return new JAXBElement<GridConstraintsType>(_GridColumnConstraints_QNAME, GridConstraintsType.class, null, value);
    }

    /**
     * checkbox is the last of the seven members of the cell substitution group declared in this
     * factory. Its content is bound to CheckboxType.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "checkbox", substitutionHeadNamespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", substitutionHeadName = "cell")
    public JAXBElement<CheckboxType> createCheckbox(CheckboxType value) {
        return new JAXBElement<CheckboxType>(_Checkbox_QNAME, CheckboxType.class, null, value);
    }

    /**
     * cluster and the clusters element above bind to different classes, ClusterType and
     * ClustersType. A wrapper made with createClusters therefore cannot accept a single
     * ClusterType, and the compiler enforces which method fits which object.
     */
    @XmlElementDecl(namespace = "http://www.sogei.it/entrate/frontend/studisettore/modello2014/v1", name = "cluster")
    public JAXBElement<ClusterType> createCluster(ClusterType value) {
        return new JAXBElement<ClusterType>(_Cluster_QNAME, ClusterType.class, null, value);
    }

}
