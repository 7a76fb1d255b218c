/*
 * Supplies the default walk over a syntax tree built from Node objects: each accept method for a
 * node kind forwards the same node to the accept method of a broader kind, and every chain ends in
 * acceptNode, which passes this visitor and the same Context to each child's visit method. A
 * subclass overrides only the accept methods for the node kinds it handles and inherits plain
 * traversal for all others. Because each forwarding call passes the node unchanged to a parameter
 * of a broader type, the chains also mirror the node class hierarchy; for example, a
 * TypeDeclaration is accepted as a BlockStatement. The class has no fields, so the only state
 * shared during a walk is the Context handed down. start is the entry point that every concrete
 * visitor must provide.
 */
package de.quaravan.jlxf.visitors;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.context.IllegalContextException;
import de.quaravan.jlxf.context.IllegalNodeTypeException;
import de.quaravan.jlxf.execution.Option;
import de.quaravan.jlxf.nodes.AdditiveExpression;
import de.quaravan.jlxf.nodes.AdditiveExpressionTwoOps;
import de.quaravan.jlxf.nodes.AllocationExpression;
import de.quaravan.jlxf.nodes.AndExpression;
import de.quaravan.jlxf.nodes.AndExpressionTwoOps;
import de.quaravan.jlxf.nodes.Arguments;
import de.quaravan.jlxf.nodes.ArrayAllocationExpression;
import de.quaravan.jlxf.nodes.ArrayInitializer;
import de.quaravan.jlxf.nodes.ArraySelection;
import de.quaravan.jlxf.nodes.ArrayType;
import de.quaravan.jlxf.nodes.AssertStatement;
import de.quaravan.jlxf.nodes.AssignmentOperation;
import de.quaravan.jlxf.nodes.Block;
import de.quaravan.jlxf.nodes.BlockStatement;
import de.quaravan.jlxf.nodes.BooleanLiteral;
import de.quaravan.jlxf.nodes.BracketedExpression;
import de.quaravan.jlxf.nodes.BreakStatement;
import de.quaravan.jlxf.nodes.CaseSwitchLabel;
import de.quaravan.jlxf.nodes.CastExpression;
import de.quaravan.jlxf.nodes.CatchBlock;
import de.quaravan.jlxf.nodes.CharacterLiteral;
import de.quaravan.jlxf.nodes.ClassBodyDeclaration;
import de.quaravan.jlxf.nodes.ClassBound;
import de.quaravan.jlxf.nodes.ClassDeclaration;
import de.quaravan.jlxf.nodes.ClassNestedClassDeclaration;
import de.quaravan.jlxf.nodes.ClassNestedInterfaceDeclaration;
import de.quaravan.jlxf.nodes.ClassOrInterfaceType;
import de.quaravan.jlxf.nodes.CompilationUnit;
import de.quaravan.jlxf.nodes.ComplementedUnaryExpression;
import de.quaravan.jlxf.nodes.ConditionalAndExpression;
import de.quaravan.jlxf.nodes.ConditionalAndExpressionTwoOps;
import de.quaravan.jlxf.nodes.ConditionalExpression;
import de.quaravan.jlxf.nodes.ConditionalIfExpression;
import de.quaravan.jlxf.nodes.ConditionalOrExpression;
import de.quaravan.jlxf.nodes.ConditionalOrExpressionTwoOps;
import de.quaravan.jlxf.nodes.ConstructorDeclaration;
import de.quaravan.jlxf.nodes.ContinueStatement;
import de.quaravan.jlxf.nodes.DefaultSwitchLabel;
import de.quaravan.jlxf.nodes.DoStatement;
import de.quaravan.jlxf.nodes.DotAllocationExpression;
import de.quaravan.jlxf.nodes.DotClassPrimaryPrefix;
import de.quaravan.jlxf.nodes.DotIdentifier;
import de.quaravan.jlxf.nodes.DotThis;
import de.quaravan.jlxf.nodes.EmptyClassBodyDeclaration;
import de.quaravan.jlxf.nodes.EmptyInterfaceBodyDeclaration;
import de.quaravan.jlxf.nodes.EmptyStatement;
import de.quaravan.jlxf.nodes.EmptyTypeDeclaration;
import de.quaravan.jlxf.nodes.EqualityExpression;
import de.quaravan.jlxf.nodes.EqualityExpressionTwoOps;
import de.quaravan.jlxf.nodes.ExclusiveOrExpression;
import de.quaravan.jlxf.nodes.ExclusiveOrExpressionTwoOps;
import de.quaravan.jlxf.nodes.ExplicitConstructorInvocation;
import de.quaravan.jlxf.nodes.ExplicitSuperConstructorInvocation;
import de.quaravan.jlxf.nodes.ExplicitThisConstructorInvocation;
import de.quaravan.jlxf.nodes.Expression;
import de.quaravan.jlxf.nodes.ExpressionStatement;
import de.quaravan.jlxf.nodes.FieldDeclaration;
import de.quaravan.jlxf.nodes.FloatingPointLiteral;
import de.quaravan.jlxf.nodes.ForInit;
import de.quaravan.jlxf.nodes.ForStatement;
import de.quaravan.jlxf.nodes.ForUpdate;
import de.quaravan.jlxf.nodes.FormalParameter;
import de.quaravan.jlxf.nodes.Identifier;
import de.quaravan.jlxf.nodes.IfStatement;
import de.quaravan.jlxf.nodes.IfStatementElse;
import de.quaravan.jlxf.nodes.IfStatementNoElse;
import de.quaravan.jlxf.nodes.InclusiveOrExpression;
import de.quaravan.jlxf.nodes.InclusiveOrExpressionTwoOps;
import de.quaravan.jlxf.nodes.Initializer;
import de.quaravan.jlxf.nodes.InstanceOfExpression;
import de.quaravan.jlxf.nodes.InstanceOfExpressionTwoOps;
import de.quaravan.jlxf.nodes.IntegerLiteral;
import de.quaravan.jlxf.nodes.InterfaceBodyDeclaration;
import de.quaravan.jlxf.nodes.InterfaceBound;
import de.quaravan.jlxf.nodes.InterfaceDeclaration;
import de.quaravan.jlxf.nodes.InterfaceFieldDeclaration;
import de.quaravan.jlxf.nodes.InterfaceMethodDeclaration;
import de.quaravan.jlxf.nodes.InterfaceNestedClassDeclaration;
import de.quaravan.jlxf.nodes.InterfaceNestedInterfaceDeclaration;
import de.quaravan.jlxf.nodes.LabeledStatement;
import de.quaravan.jlxf.nodes.Literal;
import de.quaravan.jlxf.nodes.LocalVariableDeclaration;
import de.quaravan.jlxf.nodes.LoopStatement;
import de.quaravan.jlxf.nodes.MethodDeclaration;
import de.quaravan.jlxf.nodes.MultiplicativeExpression;
import de.quaravan.jlxf.nodes.MultiplicativeExpressionTwoOps;
import de.quaravan.jlxf.nodes.Node;
import de.quaravan.jlxf.nodes.NullLiteral;
import de.quaravan.jlxf.nodes.ObjectAllocationExpression;
import de.quaravan.jlxf.nodes.PostfixExpression;
import de.quaravan.jlxf.nodes.PostfixExpressionAdditive;
import de.quaravan.jlxf.nodes.PrefixExpression;
import de.quaravan.jlxf.nodes.PrimaryExpression;
import de.quaravan.jlxf.nodes.PrimaryPrefix;
import de.quaravan.jlxf.nodes.PrimarySuffix;
import de.quaravan.jlxf.nodes.PrimitiveType;
import de.quaravan.jlxf.nodes.ReferenceType;
import de.quaravan.jlxf.nodes.RelationalExpression;
import de.quaravan.jlxf.nodes.RelationalExpressionTwoOps;
import de.quaravan.jlxf.nodes.ResultType;
import de.quaravan.jlxf.nodes.ReturnStatement;
import de.quaravan.jlxf.nodes.ShiftExpression;
import de.quaravan.jlxf.nodes.ShiftExpressionTwoOps;
import de.quaravan.jlxf.nodes.SignedUnaryExpression;
import de.quaravan.jlxf.nodes.Statement;
import de.quaravan.jlxf.nodes.StatementExpression;
import de.quaravan.jlxf.nodes.StatementExpressionList;
import de.quaravan.jlxf.nodes.StringLiteral;
import de.quaravan.jlxf.nodes.SuperPrimaryPrefix;
import de.quaravan.jlxf.nodes.SwitchBlock;
import de.quaravan.jlxf.nodes.SwitchLabel;
import de.quaravan.jlxf.nodes.SwitchStatement;
import de.quaravan.jlxf.nodes.SynchronizedStatement;
import de.quaravan.jlxf.nodes.TaskDeclaration;
import de.quaravan.jlxf.nodes.ThisPrimaryPrefix;
import de.quaravan.jlxf.nodes.ThrowStatement;
import de.quaravan.jlxf.nodes.TryStatement;
import de.quaravan.jlxf.nodes.Type;
import de.quaravan.jlxf.nodes.TypeBound;
import de.quaravan.jlxf.nodes.TypeDeclaration;
import de.quaravan.jlxf.nodes.TypeParameter;
import de.quaravan.jlxf.nodes.TypeVariable;
import de.quaravan.jlxf.nodes.UnaryExpression;
import de.quaravan.jlxf.nodes.UnaryExpressionNotPlusMinus;
import de.quaravan.jlxf.nodes.UnqualifiedTypeIdentifier;
import de.quaravan.jlxf.nodes.VariableDeclarationForInit;
import de.quaravan.jlxf.nodes.VariableDeclarator;
import de.quaravan.jlxf.nodes.VariableInitializer;
import de.quaravan.jlxf.nodes.VoidResultType;
import de.quaravan.jlxf.nodes.WhileStatement;

import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Abstract only because start has no body; every accept method has a working default, so a
 * subclass must implement start and nothing more. An override that neither calls its super method
 * nor calls acceptNode ends the chain, so the children of that node are not visited unless the
 * override walks them itself.
 */
public abstract class Visitor {
    /**
     * Takes no arguments and sets nothing, since the visitor keeps no fields of its own; all
     * per-walk state travels in the Context argument.
     */
    public Visitor() {
    }

    /**
     * Default implementation for accepting a Node.Can be overwritten
     * if a more specific implementation is needed.
     * @param node Node
     * @param ctx Context
     * @throws VisitorException
     */
    public void acceptNode(Node node, Context ctx) throws VisitorException {
        // The children come as a raw Enumeration and each element is cast to Node below, so an
        // element of any other class throws ClassCastException, an unchecked exception that leaves
        // the walk without being wrapped in VisitorException.
        Enumeration enumeration = node.getChildren();

        // Children are taken one at a time in the order the enumeration yields them, and each
        // child's visit call returns before the next sibling is taken.
        while (enumeration.hasMoreElements()) {
            Node nodeElement = (Node) enumeration.nextElement();
            // Null entries are skipped rather than visited, so a node may hold empty slots among
            // its children without stopping the walk.
            if (nodeElement != null) {
                // Passes this same visitor and the same ctx object to every child, so changes a
                // subclass makes to ctx while one child is handled are seen by later siblings and
                // by the caller after the loop. A VisitorException from any child ends the loop at
                // once, and the remaining siblings are not visited.
                nodeElement.visit(this, ctx);
            }
        }
    }

    /**
     * Run the visitor on the given node and URL.
     * @param selected_node Node
     * @param url URL
     */
    public abstract void start(Node selected_node, URL url) throws
            IllegalNodeTypeException, IllegalContextException, VisitorException;

    /**
     * Returns Option elements specific to this visitor.
     * @return Enumeration
     */
    public Enumeration<Option> getOptions() {
        // A fresh Vector on each call means no caller can change the options another caller sees;
        // with nothing added, the enumeration's hasMoreElements is false from the start, and
        // visitors with settings override this method.
        Vector<Option> options = new Vector<Option>();
        return options.elements();
    }

    /**
     * The root goes straight to acceptNode, so by default a compilation unit is only a container
     * whose children are walked in turn.
     */
    public void acceptCompilationUnit(CompilationUnit node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    /**
     * Type declarations are handled as block statements, so an acceptBlockStatement override also
     * sees every class, interface, task and empty type declaration unless a more specific override
     * ends the chain first.
     */
    public void acceptTypeDeclaration(TypeDeclaration node, Context ctx) throws VisitorException {
        acceptBlockStatement(node, ctx);
    }

    public void acceptEmptyTypeDeclaration(EmptyTypeDeclaration node, Context ctx) throws VisitorException {
        acceptTypeDeclaration(node, ctx);
    }

    public void acceptTaskDeclaration(TaskDeclaration node, Context ctx) throws VisitorException {
        acceptTypeDeclaration(node, ctx);
    }

    /**
     * A class declaration takes the path ClassDeclaration, TypeDeclaration, BlockStatement, Node:
     * three forwarding calls before its children are walked.
     */
    public void acceptClassDeclaration(ClassDeclaration node, Context ctx) throws VisitorException {
        acceptTypeDeclaration(node, ctx);
    }

    /**
     * Common point for class members: nested class and interface declarations, initializers,
     * constructors, methods, fields and empty declarations, seven kinds in all, forward here, so
     * one override reaches every one of them before acceptNode.
     */
    public void acceptClassBodyDeclaration(ClassBodyDeclaration node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    /**
     * A nested class takes the class-body path, not acceptClassDeclaration, so an override of
     * acceptClassDeclaration alone does not see nested classes of this node kind.
     */
    public void acceptClassNestedClassDeclaration(ClassNestedClassDeclaration node, Context ctx) throws VisitorException {
        acceptClassBodyDeclaration(node, ctx);
    }

    public void acceptClassNestedInterfaceDeclaration(ClassNestedInterfaceDeclaration node, Context ctx) throws VisitorException {
        acceptClassBodyDeclaration(node, ctx);
    }

    public void acceptInitializer(Initializer node, Context ctx) throws VisitorException {
        acceptClassBodyDeclaration(node, ctx);
    }

    /**
     * Constructors and methods share the class-body path, so telling them apart requires
     * overriding these two methods rather than acceptClassBodyDeclaration.
     */
    public void acceptConstructorDeclaration(ConstructorDeclaration node, Context ctx) throws VisitorException {
        acceptClassBodyDeclaration(node, ctx);
    }

    /**
     * Formal parameters go straight to acceptNode; they do not pass through any declaration or
     * type chain.
     */
    public void acceptFormalParameter(FormalParameter node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    /**
     * Both explicit invocation kinds forward here and then to acceptBlockStatement, not into the
     * expression chain, so an acceptExpression override does not see these nodes themselves, only
     * expression children that acceptNode reaches later.
     */
    public void acceptExplicitConstructorInvocation(ExplicitConstructorInvocation node, Context ctx) throws VisitorException {
        acceptBlockStatement(node, ctx);
    }

    public void acceptExplicitThisConstructorInvocation(ExplicitThisConstructorInvocation node, Context ctx) throws VisitorException {
        acceptExplicitConstructorInvocation(node, ctx);
    }

    public void acceptExplicitSuperConstructorInvocation(ExplicitSuperConstructorInvocation node, Context ctx) throws VisitorException {
        acceptExplicitConstructorInvocation(node, ctx);
    }

    public void acceptMethodDeclaration(MethodDeclaration node, Context ctx) throws VisitorException {
        acceptClassBodyDeclaration(node, ctx);
    }

    public void acceptFieldDeclaration(FieldDeclaration node, Context ctx) throws VisitorException {
        acceptClassBodyDeclaration(node, ctx);
    }

    /**
     * A declarator goes straight to acceptNode, while its initializer, if present among the
     * children, goes through acceptVariableInitializer when visited.
     */
    public void acceptVariableDeclarator(VariableDeclarator node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    /**
     * Top of the expression chain: every expression kind and ArrayInitializer end here before the
     * generic child walk, so overriding this one method catches each initializer and expression
     * node whose chain is not cut short by a narrower override.
     */
    public void acceptVariableInitializer(VariableInitializer node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    /**
     * An array initializer skips acceptExpression and goes straight to acceptVariableInitializer,
     * so expression overrides do not see it.
     */
    public void acceptArrayInitializer(ArrayInitializer node, Context ctx) throws VisitorException {
        acceptVariableInitializer(node, ctx);
    }

    public void acceptEmptyClassBodyDeclaration(EmptyClassBodyDeclaration node, Context ctx) throws VisitorException {
        acceptClassBodyDeclaration(node, ctx);
    }

    /**
     * Interface declarations join class and task declarations on the TypeDeclaration path.
     */
    public void acceptInterfaceDeclaration(InterfaceDeclaration node, Context ctx) throws VisitorException {
        acceptTypeDeclaration(node, ctx);
    }

    /**
     * Common point for interface members; nested types, methods, fields and empty declarations all
     * forward here, separately from the class-body path, so class-member overrides never see them.
     */
    public void acceptInterfaceBodyDeclaration(InterfaceBodyDeclaration node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    /**
     * A class nested in an interface goes through acceptInterfaceBodyDeclaration, not through
     * acceptClassBodyDeclaration or acceptClassDeclaration.
     */
    public void acceptInterfaceNestedClassDeclaration(InterfaceNestedClassDeclaration node, Context ctx) throws VisitorException {
        acceptInterfaceBodyDeclaration(node, ctx);
    }

    public void acceptInterfaceNestedInterfaceDeclaration(InterfaceNestedInterfaceDeclaration node, Context ctx) throws VisitorException {
        acceptInterfaceBodyDeclaration(node, ctx);
    }

    public void acceptInterfaceMethodDeclaration(InterfaceMethodDeclaration node, Context ctx) throws VisitorException {
        acceptInterfaceBodyDeclaration(node, ctx);
    }

    public void acceptInterfaceFieldDeclaration(InterfaceFieldDeclaration node, Context ctx) throws VisitorException {
        acceptInterfaceBodyDeclaration(node, ctx);
    }

    public void acceptEmptyInterfaceBodyDeclaration(EmptyInterfaceBodyDeclaration node, Context ctx) throws VisitorException {
        acceptInterfaceBodyDeclaration(node, ctx);
    }

    /**
     * Type parameters go straight to acceptNode, and their bounds are reached only as children
     * through acceptTypeBound.
     */
    public void acceptTypeParameter(TypeParameter node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    /**
     * Both bound kinds, class and interface, forward here, so one override covers both.
     */
    public void acceptTypeBound(TypeBound node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    public void acceptClassBound(ClassBound node, Context ctx) throws VisitorException {
        acceptTypeBound(node, ctx);
    }

    public void acceptInterfaceBound(InterfaceBound node, Context ctx) throws VisitorException {
        acceptTypeBound(node, ctx);
    }

    /**
     * Type forwards to acceptResultType, so together with VoidResultType the acceptResultType
     * method receives every type node: primitive, array, type variable and class-or-interface
     * types as well as void.
     */
    public void acceptType(Type node, Context ctx) throws VisitorException {
        acceptResultType(node, ctx);
    }

    public void acceptReferenceType(ReferenceType node, Context ctx) throws VisitorException {
        acceptType(node, ctx);
    }

    /**
     * An array type takes the path ArrayType, ReferenceType, Type, ResultType, Node: four
     * forwarding calls.
     */
    public void acceptArrayType(ArrayType node, Context ctx) throws VisitorException {
        acceptReferenceType(node, ctx);
    }

    public void acceptTypeVariable(TypeVariable node, Context ctx) throws VisitorException {
        acceptReferenceType(node, ctx);
    }

    public void acceptClassOrInterfaceType(ClassOrInterfaceType node, Context ctx) throws VisitorException {
        acceptReferenceType(node, ctx);
    }

    /**
     * Unlike the type nodes around it, this goes straight to acceptNode, so acceptType and
     * acceptResultType overrides do not see it.
     */
    public void acceptUnqualifiedTypeIdentifier(UnqualifiedTypeIdentifier node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    public void acceptPrimitiveType(PrimitiveType node, Context ctx) throws VisitorException {
        acceptType(node, ctx);
    }

    public void acceptResultType(ResultType node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    public void acceptVoidResultType(VoidResultType node, Context ctx) throws VisitorException {
        acceptResultType(node, ctx);
    }

    /**
     * Expression sits under VariableInitializer, so every expression, including an assignment or a
     * statement expression, is also accepted as an initializer.
     */
    public void acceptExpression(Expression node, Context ctx) throws VisitorException {
        acceptVariableInitializer(node, ctx);
    }

    /**
     * Assignments forward directly to acceptExpression and skip the conditional and operator
     * levels below.
     */
    public void acceptAssignmentOperation(AssignmentOperation node, Context ctx) throws VisitorException {
        acceptExpression(node, ctx);
    }

    public void acceptConditionalExpression(ConditionalExpression node, Context ctx) throws VisitorException {
        acceptExpression(node, ctx);
    }

    public void acceptConditionalIfExpression(ConditionalIfExpression node, Context ctx) throws VisitorException {
        acceptConditionalExpression(node, ctx);
    }

    /**
     * From here the operator levels forward upward one step at a time: ConditionalAnd to
     * ConditionalOr, InclusiveOr to ConditionalAnd, and so on down to Multiplicative to Additive
     * and Unary to Multiplicative, so overriding one level also catches every narrower level that
     * passes through it.
     */
    public void acceptConditionalOrExpression(ConditionalOrExpression node, Context ctx) throws VisitorException {
        acceptConditionalExpression(node, ctx);
    }

    /**
     * Each TwoOps variant forwards to its own single-operand level before joining the chain, so an
     * override of that level sees both the plain and the TwoOps nodes.
     */
    public void acceptConditionalOrExpressionTwoOps(ConditionalOrExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptConditionalOrExpression(node, ctx);
    }

    public void acceptConditionalAndExpression(ConditionalAndExpression node, Context ctx) throws VisitorException {
        acceptConditionalOrExpression(node, ctx);
    }

    public void acceptConditionalAndExpressionTwoOps(ConditionalAndExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptConditionalAndExpression(node, ctx);
    }

    public void acceptInclusiveOrExpression(InclusiveOrExpression node, Context ctx) throws VisitorException {
        acceptConditionalAndExpression(node, ctx);
    }

    public void acceptInclusiveOrExpressionTwoOps(InclusiveOrExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptInclusiveOrExpression(node, ctx);
    }

    public void acceptExclusiveOrExpression(ExclusiveOrExpression node, Context ctx) throws VisitorException {
        acceptInclusiveOrExpression(node, ctx);
    }

    public void acceptExclusiveOrExpressionTwoOps(ExclusiveOrExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptExclusiveOrExpression(node, ctx);
    }

    public void acceptAndExpression(AndExpression node, Context ctx) throws VisitorException {
        acceptExclusiveOrExpression(node, ctx);
    }

    public void acceptAndExpressionTwoOps(AndExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptAndExpression(node, ctx);
    }

    public void acceptEqualityExpression(EqualityExpression node, Context ctx) throws VisitorException {
        acceptAndExpression(node, ctx);
    }

    public void acceptEqualityExpressionTwoOps(EqualityExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptEqualityExpression(node, ctx);
    }

    /**
     * InstanceOf sits between Equality and Relational, so relational, shift, additive and narrower
     * expressions all pass through acceptInstanceOfExpression.
     */
    public void acceptInstanceOfExpression(InstanceOfExpression node, Context ctx) throws VisitorException {
        acceptEqualityExpression(node, ctx);
    }

    public void acceptInstanceOfExpressionTwoOps(InstanceOfExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptInstanceOfExpression(node, ctx);
    }

    public void acceptRelationalExpression(RelationalExpression node, Context ctx) throws VisitorException {
        acceptInstanceOfExpression(node, ctx);
    }

    public void acceptRelationalExpressionTwoOps(RelationalExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptRelationalExpression(node, ctx);
    }

    public void acceptShiftExpression(ShiftExpression node, Context ctx) throws VisitorException {
        acceptRelationalExpression(node, ctx);
    }

    public void acceptShiftExpressionTwoOps(ShiftExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptShiftExpression(node, ctx);
    }

    public void acceptAdditiveExpression(AdditiveExpression node, Context ctx) throws VisitorException {
        acceptShiftExpression(node, ctx);
    }

    public void acceptAdditiveExpressionTwoOps(AdditiveExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptAdditiveExpression(node, ctx);
    }

    public void acceptMultiplicativeExpression(MultiplicativeExpression node, Context ctx) throws VisitorException {
        acceptAdditiveExpression(node, ctx);
    }

    public void acceptMultiplicativeExpressionTwoOps(MultiplicativeExpressionTwoOps node, Context ctx) throws VisitorException {
        acceptMultiplicativeExpression(node, ctx);
    }

    /**
     * Unary expressions forward to the multiplicative level; signed, prefix and not-plus-minus
     * forms all reach here before climbing the operator chain.
     */
    public void acceptUnaryExpression(UnaryExpression node, Context ctx) throws VisitorException {
        acceptMultiplicativeExpression(node, ctx);
    }

    public void acceptSignedUnaryExpression(SignedUnaryExpression node, Context ctx) throws VisitorException {
        acceptUnaryExpression(node, ctx);
    }

    public void acceptPrefixExpression(PrefixExpression node, Context ctx) throws VisitorException {
        acceptUnaryExpression(node, ctx);
    }

    public void acceptUnaryExpressionNotPlusMinus(UnaryExpressionNotPlusMinus node, Context ctx) throws VisitorException {
        acceptUnaryExpression(node, ctx);
    }

    public void acceptComplementedUnaryExpression(ComplementedUnaryExpression node, Context ctx) throws VisitorException {
        acceptUnaryExpressionNotPlusMinus(node, ctx);
    }

    /**
     * Postfix expressions join the chain under the not-plus-minus unary level, and primary
     * expressions, the next narrower kind, forward here.
     */
    public void acceptPostfixExpression(PostfixExpression node, Context ctx) throws VisitorException {
        acceptUnaryExpressionNotPlusMinus(node, ctx);
    }

    public void acceptPostfixExpressionAdditive(PostfixExpressionAdditive node, Context ctx) throws VisitorException {
        acceptPostfixExpression(node, ctx);
    }

    /**
     * Casts forward to the not-plus-minus level and skip the postfix and primary levels, so a
     * primary-expression override does not see them.
     */
    public void acceptCastExpression(CastExpression node, Context ctx) throws VisitorException {
        acceptUnaryExpressionNotPlusMinus(node, ctx);
    }

    public void acceptPrimaryExpression(PrimaryExpression node, Context ctx) throws VisitorException {
        acceptPostfixExpression(node, ctx);
    }

    /**
     * All primary prefixes feed into acceptPrimaryExpression: this, super, bracketed, dot-class,
     * identifiers, literals and allocations.
     */
    public void acceptPrimaryPrefix(PrimaryPrefix node, Context ctx) throws VisitorException {
        acceptPrimaryExpression(node, ctx);
    }

    public void acceptThisPrimaryPrefix(ThisPrimaryPrefix node, Context ctx) throws VisitorException {
        acceptPrimaryPrefix(node, ctx);
    }

    public void acceptSuperPrimaryPrefix(SuperPrimaryPrefix node, Context ctx) throws VisitorException {
        acceptPrimaryPrefix(node, ctx);
    }

    public void acceptBracketedExpression(BracketedExpression node, Context ctx) throws VisitorException {
        acceptPrimaryPrefix(node, ctx);
    }

    public void acceptDotClassPrimaryPrefix(DotClassPrimaryPrefix node, Context ctx) throws VisitorException {
        acceptPrimaryPrefix(node, ctx);
    }

    /**
     * Identifiers are primary prefixes here, so they climb the whole expression chain like
     * literals do.
     */
    public void acceptIdentifier(Identifier node, Context ctx) throws VisitorException {
        acceptPrimaryPrefix(node, ctx);
    }

    /**
     * Suffixes are not expressions here: PrimarySuffix goes straight to acceptNode, so DotThis,
     * DotAllocationExpression, ArraySelection, DotIdentifier and Arguments bypass the whole
     * expression chain.
     */
    public void acceptPrimarySuffix(PrimarySuffix node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    public void acceptDotThis(DotThis node, Context ctx) throws VisitorException {
        acceptPrimarySuffix(node, ctx);
    }

    public void acceptDotAllocationExpression(DotAllocationExpression node, Context ctx) throws VisitorException {
        acceptPrimarySuffix(node, ctx);
    }

    public void acceptArraySelection(ArraySelection node, Context ctx) throws VisitorException {
        acceptPrimarySuffix(node, ctx);
    }

    public void acceptDotIdentifier(DotIdentifier node, Context ctx) throws VisitorException {
        acceptPrimarySuffix(node, ctx);
    }

    public void acceptLiteral(Literal node, Context ctx) throws VisitorException {
        acceptPrimaryPrefix(node, ctx);
    }

    /**
     * Worked chain: an integer literal passes through Literal, PrimaryPrefix, PrimaryExpression,
     * PostfixExpression, UnaryExpressionNotPlusMinus, UnaryExpression, Multiplicative, Additive,
     * Shift, Relational, InstanceOf, Equality, And, ExclusiveOr, InclusiveOr, ConditionalAnd,
     * ConditionalOr, Conditional, Expression and VariableInitializer to acceptNode, 21 forwarding
     * calls and as many stack frames per literal.
     */
    public void acceptIntegerLiteral(IntegerLiteral node, Context ctx) throws VisitorException {
        acceptLiteral(node, ctx);
    }

    public void acceptFloatingPointLiteral(FloatingPointLiteral node, Context ctx) throws VisitorException {
        acceptLiteral(node, ctx);
    }

    public void acceptCharacterLiteral(CharacterLiteral node, Context ctx) throws VisitorException {
        acceptLiteral(node, ctx);
    }

    public void acceptStringLiteral(StringLiteral node, Context ctx) throws VisitorException {
        acceptLiteral(node, ctx);
    }

    public void acceptBooleanLiteral(BooleanLiteral node, Context ctx) throws VisitorException {
        acceptLiteral(node, ctx);
    }

    public void acceptNullLiteral(NullLiteral node, Context ctx) throws VisitorException {
        acceptLiteral(node, ctx);
    }

    /**
     * Argument lists are suffixes, so they reach acceptNode without touching the expression chain;
     * the argument expressions inside are reached only as children.
     */
    public void acceptArguments(Arguments node, Context ctx) throws VisitorException {
        acceptPrimarySuffix(node, ctx);
    }

    /**
     * Allocation here is a primary prefix and takes the expression path, while
     * DotAllocationExpression is a suffix and does not; the two reach different overrides.
     */
    public void acceptAllocationExpression(AllocationExpression node, Context ctx) throws VisitorException {
        acceptPrimaryPrefix(node, ctx);
    }

    public void acceptArrayAllocationExpression(ArrayAllocationExpression node, Context ctx) throws VisitorException {
        acceptAllocationExpression(node, ctx);
    }

    public void acceptObjectAllocationExpression(ObjectAllocationExpression node, Context ctx) throws VisitorException {
        acceptAllocationExpression(node, ctx);
    }

    /**
     * Seventeen statement kinds forward here directly, and the two if-statement variants do so
     * through acceptIfStatement, before everything joins acceptBlockStatement.
     */
    public void acceptStatement(Statement node, Context ctx) throws VisitorException {
        acceptBlockStatement(node, ctx);
    }

    public void acceptLabeledStatement(LabeledStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    /**
     * A block is a statement here, so an acceptStatement override receives the block node and
     * then, through the child walk, each statement inside it.
     */
    public void acceptBlock(Block node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    /**
     * Meeting point for statements, local variable declarations, type declarations and explicit
     * constructor invocations before the generic child walk.
     */
    public void acceptBlockStatement(BlockStatement node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    public void acceptLocalVariableDeclaration(LocalVariableDeclaration node, Context ctx) throws VisitorException {
        acceptBlockStatement(node, ctx);
    }

    public void acceptEmptyStatement(EmptyStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    /**
     * StatementExpression takes the expression path, while ExpressionStatement below takes the
     * statement path; the two names reach different overrides.
     */
    public void acceptStatementExpression(StatementExpression node, Context ctx) throws VisitorException {
        acceptExpression(node, ctx);
    }

    public void acceptExpressionStatement(ExpressionStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    public void acceptSwitchStatement(SwitchStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    /**
     * The switch block goes straight to acceptNode, so statement overrides see the switch
     * statement but not its block node.
     */
    public void acceptSwitchBlock(SwitchBlock node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    /**
     * Both label kinds forward here, and labels also go straight to acceptNode rather than joining
     * the statement path.
     */
    public void acceptSwitchLabel(SwitchLabel node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    public void acceptCaseSwitchLabel(CaseSwitchLabel node, Context ctx) throws VisitorException {
        acceptSwitchLabel(node, ctx);
    }

    public void acceptDefaultSwitchLabel(DefaultSwitchLabel node, Context ctx) throws VisitorException {
        acceptSwitchLabel(node, ctx);
    }

    public void acceptIfStatement(IfStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    /**
     * Both if variants pass through acceptIfStatement, so one override there covers an if with or
     * without an else.
     */
    public void acceptIfStatementNoElse(IfStatementNoElse node, Context ctx) throws VisitorException {
        acceptIfStatement(node, ctx);
    }

    public void acceptIfStatementElse(IfStatementElse node, Context ctx) throws VisitorException {
        acceptIfStatement(node, ctx);
    }

    public void acceptWhileStatement(WhileStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    public void acceptDoStatement(DoStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    /**
     * LoopStatement forwards to acceptStatement on its own; while, do and for statements do not
     * pass through it, so an override here does not catch them.
     */
    public void acceptLoopStatement(LoopStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    public void acceptForStatement(ForStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    /**
     * Both for-init kinds forward here and then to acceptNode, outside the statement and
     * expression paths.
     */
    public void acceptForInit(ForInit node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    public void acceptVariableDeclarationForInit(VariableDeclarationForInit node, Context ctx) throws VisitorException {
        acceptForInit(node, ctx);
    }

    public void acceptStatementExpressionList(StatementExpressionList node, Context ctx) throws VisitorException {
        acceptForInit(node, ctx);
    }

    /**
     * ForUpdate is handled apart from ForInit and goes straight to acceptNode, so a ForInit
     * override does not see it.
     */
    public void acceptForUpdate(ForUpdate node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    public void acceptBreakStatement(BreakStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    public void acceptContinueStatement(ContinueStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    public void acceptReturnStatement(ReturnStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    public void acceptThrowStatement(ThrowStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    public void acceptSynchronizedStatement(SynchronizedStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    public void acceptTryStatement(TryStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }

    /**
     * Catch blocks go straight to acceptNode, not through acceptStatement, so statement overrides
     * see the try statement but not its catch blocks themselves.
     */
    public void acceptCatchBlock(CatchBlock node, Context ctx) throws VisitorException {
        acceptNode(node, ctx);
    }

    /**
     * Asserts join the statement path like other simple statements.
     */
    public void acceptAssertStatement(AssertStatement node, Context ctx) throws VisitorException {
        acceptStatement(node, ctx);
    }
}
